package org.valnetra.api.nativeswing.browser;

import java.awt.BorderLayout;
import java.awt.Image;
import java.net.URL;

import org.openide.util.ImageUtilities;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Top component which hosts an embedded browser.
 */
public class BrowserWindow extends TopComponent {

    private static final String PREFERRED_ID = "swtbrowser";

    /**
     * Show a Browser window, browsing to the given URL if one is given.
     * 
     * @return true if the Browser window is opened
     */
    public static boolean ShowBrowserWindow(URL url, String windowName, Image icon) {

        WindowManager wm = WindowManager.getDefault();
        Mode mode = wm.findMode("editor");
        // Without an editor mode there is nowhere to dock the window, so the caller is told it did
        // not open and can fall back.
        if (mode == null) {
            return false;
        }

        BrowserProvider bp = Lookup.getDefault().lookup(BrowserProvider.class);
        // Without a registered provider no window is created at all, instead of opening an empty
        // component.
        if (bp != null) {
            
            BrowserWindow bw = new BrowserWindow(url, windowName, icon);

            bw.open();
            bw.requestActive();

            return true;
        }

        return false;
    }
    
    /**
     * Show a Browser window browsing to the given URL.
     * 
     * @return true if the Browser window is opened
     */
    public static boolean ShowBrowserWindow(URL url) {
        return ShowBrowserWindow(url, null, null);
    }

    /**
     * Initialize a BrowserWindow and queue up a URL for it to navigate to, if any.
     * @param url URL to open in new window (can be null)
     * @param windowName Name of window to be displayed on tab
     * @param icon Image to display on the tab
     */
    public BrowserWindow(URL url, String windowName, Image icon) {

        setLayout(new BorderLayout());
        
        String name = windowName != null && !windowName.isEmpty() ? windowName : NbBundle.getMessage(BrowserWindow.class, "LBL_swtbrowser");
        setName(name);
        
        Image img = icon;
        if(img == null) {
            img = ImageUtilities.loadImage("org/valnetra/api/nativeswing/resources/webicon.png");
        }
        setIcon(img);
        
        // A second lookup is done here because the constructor is public and may run without the
        // static check; with no provider the window stays empty.
        BrowserProvider bp = Lookup.getDefault().lookup(BrowserProvider.class);
        if (bp != null) {
            Browser browser = bp.createBrowser();
            add(browser.getBrowserComponent(), BorderLayout.CENTER);
            // A null URL leaves the new browser on its initial page.
            if(url != null) {
                browser.browseTo(url);
            }
        }
    }
    
    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public int getPersistenceType() {
        // Windows are never restored on restart; each is created on demand.
        return PERSISTENCE_NEVER;
    }
}
