/*
 * Adapts a DJNativeSwing JWebBrowser to the NetBeans HtmlBrowser.Impl contract. Navigation and
 * history calls pass straight through to the JWebBrowser, while setURL hands navigation to the
 * Swing event thread. An inner listener turns browser location and title events into property
 * change events. That listener is attached to the browser only while at least one property change
 * listener is registered. dispose releases the native peer and clears the field, so methods that
 * call the browser fail after it.
 */
package org.valnetra.modules.nativeswing;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserCommandEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserListener;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserNavigationEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserWindowOpeningEvent;
import chrriis.dj.nativeswing.swtimpl.components.WebBrowserWindowWillOpenEvent;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

import javax.swing.SwingUtilities;

import org.openide.awt.HtmlBrowser;
import org.openide.util.Mutex;
import org.valnetra.api.nativeswing.browser.IUtil;

/**
 *
 * Provides an implementation of HtmlBrowser.Impl which uses the native swing components in DJNativeSwing
 * to render web content
 * 
 */
public class DJNSBrowserImpl  extends HtmlBrowser.Impl 
{
 
    private JWebBrowser webBrowser;
    private BrowserListener blistener;
    

    protected PropertyChangeSupport pcs;


    public DJNSBrowserImpl()
    {
    	// The factory opens the native interface once, on first use, before building the browser.
    	webBrowser = DJNSFactory.createJWebBrowser();
    	webBrowser.setBarsVisible(false);
        pcs = new PropertyChangeSupport(this);
        // Created here but attached to the browser only by addPropertyChangeListener.
        blistener = new BrowserListener();
    }


    public Component getComponent() 
    {
        return webBrowser;
    }


    public void reloadDocument() 
    {
       webBrowser.reloadPage();
    }


    public void stopLoading() {
        webBrowser.stopLoading();
    }

    public void setURL(final URL url) 
    {
    	// A null URL is ignored rather than navigated.
    	if (url == null)
    		return;
    	// Mutex.EVENT runs the navigation on the event dispatch thread whichever thread setURL is
    	// called from.
    	Mutex.EVENT.readAccess(new Runnable()
    	{
			@Override
			public void run() 
			{
				webBrowser.navigate(url.toString());
			}
    	});
    }
    
    public URL getURL() 
    {
    	// Off the event dispatch thread the browser is not queried, and callers get null.
    	if (!SwingUtilities.isEventDispatchThread())
    		return null;
        String loc = webBrowser.getResourceLocation();
        return IUtil.getURLFromString(loc);
    }

    public String getStatusMessage() {
        return webBrowser.getStatusText();
    }


    public String getTitle() 
    {
    	return webBrowser.getPageTitle();
    }


    public boolean isForward() {
        return webBrowser.isForwardNavigationEnabled();
    }


    public void forward() {
    	webBrowser.navigateForward();
    }


    public boolean isBackward() {
        return webBrowser.isBackNavigationEnabled();
    }


    public void backward() {
        webBrowser.navigateBack();
    }


    /**
     * History listing is not offered, which is why showHistory does nothing.
     */
    public boolean isHistory() {
        return false;
    }

    public void showHistory() {
    }

    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
	    // Browser events are only forwarded once a property listener has been added, and only once.
	    webBrowser.removeWebBrowserListener(blistener);
	    webBrowser.addWebBrowserListener(blistener);
    }
    

    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
	    // hasListeners(null) checks for listeners of any property; once the last one is gone,
	    // browser events stop being forwarded until a listener is added again.
	    if (!pcs.hasListeners(null))
	        webBrowser.removeWebBrowserListener(blistener);
    }
 
    public void dispose()
    {
    	// The native peer is released before the reference is cleared; later browser-backed calls
    	// would hit the null field.
    	webBrowser.disposeNativePeer();
    	webBrowser = null;
    }
    
    /**
     * Only location and title changes become property change events; every other callback is
     * empty.
     */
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
        public void locationChanging(WebBrowserNavigationEvent wbne) 
        {                    
        }

        @Override
        public void locationChanged(WebBrowserNavigationEvent wbne) 
        {
            String newloc = wbne.getNewResourceLocation();   
            // With "" as the old value the event fires for any non-empty new location, because
            // PropertyChangeSupport only suppresses equal non-null values.
            pcs.firePropertyChange(HtmlBrowser.Impl.PROP_URL, "", newloc);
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
        	JWebBrowser jb = wbe.getWebBrowser();
        	String title = jb.getPageTitle();
        	// Null or empty titles produce no events at all.
        	if ((title != null) && (!title.isEmpty()))
        	{
                pcs.firePropertyChange(HtmlBrowser.Impl.PROP_TITLE, "", title);
                // Backward and forward changes are signalled together with the title, carrying the
                // title as their value, which gives listeners a point at which to re-query
                // isBackward and isForward.
                pcs.firePropertyChange(HtmlBrowser.Impl.PROP_BACKWARD, "", title);
                pcs.firePropertyChange(HtmlBrowser.Impl.PROP_FORWARD, "", title);
        	}
        }

        @Override
        public void statusChanged(WebBrowserEvent wbe) 
        {
        }

		@Override
		public void commandReceived(WebBrowserCommandEvent wbce) {
		}
    }
}
