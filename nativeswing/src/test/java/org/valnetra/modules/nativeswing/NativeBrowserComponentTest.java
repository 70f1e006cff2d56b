/*
 * Tests NativeBrowserComponent and DJNSURLDisplayer. A tab opened on a local page must take the
 * page title as its display name, cut to 24 characters with "..." added. When no "editor" mode
 * exists, the default displayer must pass a URL to the next displayer through showURLExternal, and
 * it must pass nothing for a null URL.
 */
package org.valnetra.modules.nativeswing;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.openide.awt.HtmlBrowser;
import org.openide.util.lookup.ServiceProvider;
import org.openide.windows.WindowManager;
import org.openide.windows.Workspace;

import static org.junit.Assert.*;
import static org.valnetra.modules.nativeswing.Pages.*;

public class NativeBrowserComponentTest {

    /**
     * NextDisplayer fails the test on showURL and records calls to showURLExternal, which shows
     * exactly what the displayer under test passes on.
     */
    @ServiceProvider(service = HtmlBrowser.URLDisplayer.class, position = 200)
    public static final class NextDisplayer extends HtmlBrowser.URLDisplayer {
        static final List<URL> external = new CopyOnWriteArrayList<>();

        @Override
        public void showURL(URL u) {
            fail("only showURLExternal is handed on");
        }

        @Override
        public void showURLExternal(URL u) {
            external.add(u);
        }
    }

    private static String tabName(String title) throws Exception {
        URL url = page(title);
        NativeBrowserComponent[] tab = new NativeBrowserComponent[1];
        EventQueue.invokeAndWait(() -> {
            tab[0] = new NativeBrowserComponent(url, null, null);
            tab[0].open();
        });
        // The expected name follows the cut: "A page title longer than twenty-four characters" has
        // 47 characters, its first 24 are "A page title longer than", and the name becomes "A page
        // title longer than...".
        return await(title.length() > 24 ? title.substring(0, 24) + "..." : title, () -> tab[0].getDisplayName());
    }

    @Test
    public void tabTakesThePageTitleCutAfter24Characters() throws Exception {
        assertEquals("A page title longer than...", tabName("A page title longer than twenty-four characters"));
        assertEquals("Short title", tabName("Short title"));
    }

    @Test
    public void withoutEditorModeShowUrlHandsOnToTheNextDisplayer() throws Exception {
        // The unit-test window manager starts with an "editor" mode; this case needs none.
        Workspace workspace = WindowManager.getDefault().getCurrentWorkspace();
        Field modes = workspace.getClass().getDeclaredField("modes");
        modes.setAccessible(true);
        ((Map<?, ?>) modes.get(workspace)).remove("editor");

        HtmlBrowser.URLDisplayer displayer = HtmlBrowser.URLDisplayer.getDefault();
        // The default displayer must be the DJNSURLDisplayer, not NextDisplayer.
        assertTrue(displayer instanceof DJNSURLDisplayer);
        URL url = page("Elsewhere");
        // A null URL must not reach NextDisplayer, so afterwards the list holds only the real URL.
        displayer.showURL(null);
        displayer.showURL(url);
        // An empty task on the event thread lets any work the displayer queued there run before
        // the list is checked.
        EventQueue.invokeAndWait(() -> { });
        assertEquals(List.of(url), NextDisplayer.external);
    }
}
