/*
 * Hosts a native web browser in a NetBeans window whose tab is named after the loaded page. The
 * static ShowBrowserWindow builds the component, then opens and activates it. It returns false
 * when the editor mode is missing or construction throws, so callers can fall back to another
 * viewer. The constructor gets its browser from the factory, attaches a listener that shortens
 * page titles into the tab name, and starts navigation. Closing the window detaches the listener
 * and disposes the native peer. The window is never persisted between sessions.
 */
package org.valnetra.modules.nativeswing;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserCommandEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserListener;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserWindowOpeningEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserWindowWillOpenEvent;

import java.awt.BorderLayout;
import java.awt.Image;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.ImageUtilities;
import org.openide.util.NbBundle;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The browser window using the native swing browser.
 *
 */
public class NativeBrowserComponent extends TopComponent {

    private static final Logger LOGGER = Logger.getLogger(NativeBrowserComponent.class.getName());
    private static final String PREFERRED_ID = "nativebrowser";
            
    /**
     * Marked transient so they are left out if the window is ever serialized.
     */
    private transient JWebBrowser browser;
    private transient BrowserListener listener;

    /**
     * Only Exception is caught, so an Error raised while loading the native library, such as
     * ExceptionInInitializerError, reaches the caller. True means the window was opened and
     * activated.
     */
    public static boolean ShowBrowserWindow(URL url, String title, Image icon) {
        WindowManager wm = WindowManager.getDefault();
        Mode mode = wm.findMode("editor"); //NOI18N
        if (mode == null) {
            return false;
        }
        // open top component
        NativeBrowserComponent bw = null;
        try {
             bw = new NativeBrowserComponent(url, title, icon);
        } catch (Exception ex) {
            LOGGER.log(Level.INFO, "Error: Cannot create browser window", ex);
            return false;
        }
        bw.open();
        bw.requestActive();
        return true;
    }

    public static boolean ShowBrowserWindow(URL url) {
        return ShowBrowserWindow(url, null, null);
    }

    public NativeBrowserComponent(URL url, String title, Image icon) {
        setLayout(new BorderLayout());
        // A null or empty title falls back to the bundle label until the page reports its own
        // title.
        String name = (title != null && !title.isEmpty()) ? title : NbBundle.getMessage(NativeBrowserComponent.class, "LBL_swtbrowser");
        setName(name);
        Image img = icon;
        if (img == null) {
            img = ImageUtilities.loadImage("org/valnetra/modules/nativeswing/resources/webicon.png");
        }
        setIcon(img);

        // The factory opens the native interface on first use, so the browser is ready before it
        // is configured and navigated below.
        browser = DJNSFactory.createJWebBrowser();
        add(browser, BorderLayout.CENTER);
        
        // add listener to set page title in tab
        listener = new BrowserListener();
        browser.addWebBrowserListener(listener);
        browser.setMenuBarVisible(false);
        browser.setStatusBarVisible(false);
        // With a null URL no navigation is started.
        if (url != null) {
            browser.navigate(url.toString());
        }
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected void componentClosed() {
        super.componentClosed();
        // The listener is removed before the peer is disposed, so title events stop reaching this
        // closed window.
        browser.removeWebBrowserListener(listener);
        browser.disposeNativePeer();        
    }

    private class BrowserListener implements WebBrowserListener {

        /**
         * Only titleChanged does anything; the other callbacks exist because the interface
         * requires them.
         */
        @Override
        public void loadingProgressChanged(WebBrowserEvent wbe) {
        }

        @Override
        public void titleChanged(WebBrowserEvent wbe) {
            // The source is the browser that fired the event, which is the one this listener was
            // added to.
            JWebBrowser jb = (JWebBrowser) wbe.getSource();
            String title = jb.getPageTitle();
            // A null or empty page title keeps the previous display name.
            if (title != null && !title.isEmpty()) {
                // A 30-character title becomes its first 24 characters plus "...", which is 27 in
                // all. Titles of 24 characters or fewer are shown whole.
                if (title.length() > 24) {
                    title = title.substring(0, 24) + "...";
                }
                setDisplayName(title);
            }
        }

        @Override
        public void statusChanged(WebBrowserEvent wbe) {
        }

        @Override
        public void windowWillOpen(WebBrowserWindowWillOpenEvent wbwwoe) {
        }

        @Override
        public void windowOpening(WebBrowserWindowOpeningEvent wbwoe) {
        }

        @Override
        public void windowClosing(WebBrowserEvent wbe) {
        }

        @Override
        public void commandReceived(WebBrowserCommandEvent wbce) {
        }

        @Override
        public void locationChanging(WebBrowserNavigationEvent wbne) {
        }

        @Override
        public void locationChanged(WebBrowserNavigationEvent wbne) {
        }

        @Override
        public void locationChangeCanceled(WebBrowserNavigationEvent wbne) {
        }

    };

}
