/*
 * Tests that a bookmark action built from configuration attributes opens its URL in a
 * BrowserWindow when the window manager has an "editor" mode. When that mode is missing, the
 * action must hand the URL to the URL displayer instead. Both tests load a temporary local HTML
 * page. The first test polls the embedded JWebBrowser until it reports the page's title. The
 * second test removes the mode through reflection and checks what the recording displayer
 * received.
 */
package org.valnetra.libs.nativeswing.windows32.impl;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.awt.EventQueue;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import org.junit.Test;
import org.openide.awt.HtmlBrowser;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.util.NbBundle;
import org.openide.util.lookup.ServiceProvider;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;
import org.openide.windows.Workspace;
import org.valnetra.api.nativeswing.browser.BookmarkAction;
import org.valnetra.api.nativeswing.browser.BrowserWindow;

import static org.junit.Assert.*;

public class BookmarkTest {

    @ServiceProvider(service = HtmlBrowser.URLDisplayer.class)
    public static final class Displayer extends HtmlBrowser.URLDisplayer {
        static final List<URL> shown = new ArrayList<>();

        @Override
        public void showURL(URL u) {
            shown.add(u);
        }
    }

    private static URL page(String title) throws Exception {
        File file = File.createTempFile("page", ".html");
        file.deleteOnExit();
        // The title is written both into the head and the body, so the page title that the browser
        // reports can be compared with the string passed in.
        Files.writeString(file.toPath(), "<html><head><title>" + title + "</title></head><body>" + title + "</body></html>");
        return file.toURI().toURL();
    }

    /**
     * Builds the action the way a layer would, from displayName, url and iconBase attributes on an
     * in-memory file.
     */
    private static Action bookmark(URL url, String iconBase) throws Exception {
        FileObject config = FileUtil.createMemoryFileSystem().getRoot().createData("bookmark.instance");
        config.setAttribute("displayName", "Local page");
        config.setAttribute("url", url.toString());
        config.setAttribute("iconBase", iconBase);
        Action action = BookmarkAction.createFactory(config);
        assertEquals("Local page", action.getValue(Action.NAME));
        assertEquals(iconBase, action.getValue("iconBase"));
        // A small icon must exist even when iconBase is null, as in the second test.
        assertNotNull(action.getValue(Action.SMALL_ICON));
        return action;
    }

    @Test
    public void opensBookmarkInBrowserWindow() throws Exception {
        // Creates the "editor" mode so that the bookmark can open a BrowserWindow.
        WindowManager.getDefault().getCurrentWorkspace().createMode("editor", "editor", null);
        Action action = bookmark(page("Bookmarked page"), "org/valnetra/api/nativeswing/resources/webicon.png");
        EventQueue.invokeAndWait(() -> action.actionPerformed(null));

        // The first opened TopComponent is taken to be the new BrowserWindow.
        BrowserWindow window = (BrowserWindow) TopComponent.getRegistry().getOpened().iterator().next();
        assertEquals(NbBundle.getMessage(BrowserWindow.class, "LBL_swtbrowser"), window.getName());
        JWebBrowser browser = (JWebBrowser) window.getComponent(0);
        String[] title = new String[1];
        // Polls on the event thread every 100 ms, up to 300 times (30 seconds), until the native
        // browser reports the expected title.
        for (int i = 0; i < 300 && !"Bookmarked page".equals(title[0]); i++) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> title[0] = browser.getPageTitle());
        }
        assertEquals("Bookmarked page", title[0]);
    }

    @Test
    public void fallsBackToUrlDisplayerWithoutEditorMode() throws Exception {
        // The unit-test window manager starts with an "editor" mode; this case needs none.
        Workspace workspace = WindowManager.getDefault().getCurrentWorkspace();
        // The workspace keeps its modes in a private map called "modes", so reflection is the only
        // way to remove the "editor" mode.
        Field modes = workspace.getClass().getDeclaredField("modes");
        modes.setAccessible(true);
        ((Map<?, ?>) modes.get(workspace)).remove("editor");
        URL url = page("Elsewhere");
        // ShowBrowserWindow returns false when it cannot open the window.
        assertFalse(BrowserWindow.ShowBrowserWindow(url));
        Action action = bookmark(url, null);
        EventQueue.invokeAndWait(() -> action.actionPerformed(null));
        // The action falls back to the URL displayer, which must receive exactly this URL once.
        assertEquals(List.of(url), Displayer.shown);
    }
}
