/*
 * Provides a window that hosts a native JWebBrowser. The static ShowBrowserWindow methods
 * initialize the native interface and require the editor mode to exist. They then construct, open
 * and activate the window, reporting failure as false instead of throwing. The constructor sets
 * the name and icon with fallbacks, embeds the browser and starts navigation, and an inner
 * listener keeps the display name in step with the page title. Closing the window detaches the
 * listener and releases the native peer; the window is never persisted.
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
 * 
 * TopComponent which displays a native web browser.
 * 
 */
public class NativeBrowserComponent extends TopComponent 
{
    private static final Logger LOGGER = Logger.getLogger(NativeBrowserComponent.class.getName());
    private static final String PREFERRED_ID = "nativebrowser";
    
	/**
	 * Both fields are transient, so neither is part of the component's serialized form.
	 */
	private transient JWebBrowser browser;
	private transient BrowserListener listener;

    public static boolean ShowBrowserWindow(URL url, String title, Image icon)
    {
    	// Repeated calls do nothing after the first successful initialization.
    	DJNSFactory.initialize();	
        
        WindowManager wm = WindowManager.getDefault();

        // Without an editor mode the method returns false so the caller can fall back.
        Mode mode = wm.findMode("editor");
        if (mode == null)
        	return false;

        NativeBrowserComponent bw = null;
    	// Exceptions from construction are logged at INFO and reported as false; Errors are not
    	// caught here and reach the caller.
    	try
    	{
    		bw = new NativeBrowserComponent(url, title, icon);            
    	}
        catch (Exception ex)
        {
        	LOGGER.log(Level.INFO, "Error: Cannot create browser window", ex);
        	return false;
        }
        
        bw.open();
        bw.requestActive();
        return true;
    }
    
    public static boolean ShowBrowserWindow(URL url)
    {
    	// Passing no title or icon makes the constructor use the bundle label and the default web
    	// icon.
    	return ShowBrowserWindow(url, null, null);
    }

    public NativeBrowserComponent(URL url, String title, Image icon) 
    {
        setLayout(new BorderLayout());
        // A null or empty title falls back to the LBL_swtbrowser bundle message.
        String name = (title  == null) || title.isEmpty() ? NbBundle.getMessage(NativeBrowserComponent.class, "LBL_swtbrowser") : title;
        setName(name);

        Image img = icon;
        if (img == null)
        	img = ImageUtilities.loadImage("org/valnetra/modules/nativeswing/resources/webicon.png");
        setIcon(img);
        
        browser = DJNSFactory.createJWebBrowser();
        
        add(browser,BorderLayout.CENTER);
        listener = new BrowserListener();
        // The listener is attached before navigation starts, so title changes from the first page
        // reach it.
        browser.addWebBrowserListener(listener);

        browser.setMenuBarVisible(false);
        browser.setStatusBarVisible(false);
        
        // A null URL leaves the browser blank.
        if (url != null)
        	browser.navigate(url.toString());
    }

    protected String preferredID() 
    {
        return PREFERRED_ID;
    }

   @Override
    public int getPersistenceType() 
    {
        // PERSISTENCE_NEVER keeps the window out of the saved window layout.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected void componentClosed() 
    {
        super.componentClosed();
        // The listener is detached before the native peer is disposed.
        browser.removeWebBrowserListener(listener);
        browser.disposeNativePeer();
    }

    private class BrowserListener implements WebBrowserListener 
    {

        public BrowserListener() {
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
        public void locationChanging(WebBrowserNavigationEvent wbne) {
        }

        @Override
        public void locationChanged(WebBrowserNavigationEvent wbne) {
        }

        @Override
        public void locationChangeCanceled(WebBrowserNavigationEvent wbne) {
        }

        @Override
        public void loadingProgressChanged(WebBrowserEvent wbe) {
        }

        @Override
        public void titleChanged(WebBrowserEvent wbe) 
        {
        	JWebBrowser jb = (JWebBrowser) wbe.getSource();
        	String title = jb.getPageTitle();
            if (title != null && !title.isEmpty()) 
            {
                // Titles longer than 24 characters keep their first 24 plus "..."; for example, a
                // 30-character title becomes 27 characters.
                if (title.length() > 24)
                {
                    title = title.substring(0, 24) + "...";
                }
                NativeBrowserComponent.this.setDisplayName(title);
            }
        }

        @Override
        public void statusChanged(WebBrowserEvent wbe) {
        }

		@Override
		public void commandReceived(WebBrowserCommandEvent wbce) {
		}
    }
}
