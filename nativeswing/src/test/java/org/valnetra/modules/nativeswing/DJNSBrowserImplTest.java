/*
 * Tests the HtmlBrowser.Impl that DJNSBrowser creates. First, its layer entry must not be hidden.
 * Then its component is shown in a frame and a local page is loaded; the title, URL and listener
 * events must reflect that page. Finally, setURL(null) must leave the current URL in place.
 */
package org.valnetra.modules.nativeswing;

import java.awt.EventQueue;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

import org.junit.Test;
import org.openide.awt.HtmlBrowser;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

import static org.junit.Assert.*;
import static org.valnetra.modules.nativeswing.Pages.*;

public class DJNSBrowserImplTest {

    @Test
    public void setUrlShowsThePageAndTellsTheListeners() throws Exception {
        FileObject entry = FileUtil.getConfigFile("Services/Browsers/org-valnetra-modules-nativeswing-DJNSBrowser.instance");
        assertEquals(Boolean.FALSE, entry.getAttribute("hidden"));
        HtmlBrowser.Impl impl = new DJNSBrowser().createHtmlBrowserImpl();
        List<String> events = new CopyOnWriteArrayList<>();
        impl.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
        // The component is put in a visible frame on the event thread so that the native browser
        // is actually displayed.
        EventQueue.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.add(impl.getComponent());
            frame.setSize(400, 300);
            frame.setVisible(true);
        });

        URL url = page("Impl page");
        impl.setURL(url);
        assertEquals("Impl page", await("Impl page", impl::getTitle));
        // The listener must have received both the URL and the title property changes.
        assertTrue(events.contains(HtmlBrowser.Impl.PROP_URL));
        assertTrue(events.contains(HtmlBrowser.Impl.PROP_TITLE));
        // Only the paths are compared, and the value is read on the event thread through await.
        assertEquals(url.getPath(), await(url.getPath(), () -> impl.getURL().getPath()));
        // Called from the test thread rather than the event thread, getURL is expected to give
        // null, even though the same call inside await gave the page.
        assertNull(impl.getURL());

        impl.setURL(null);
        // setURL(null) must not replace the page that was loaded before.
        EventQueue.invokeAndWait(() -> assertEquals(url.getPath(), impl.getURL().getPath()));
    }
}
