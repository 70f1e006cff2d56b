package org.valnetra.modules.nativeswing;

import java.io.Serializable;

import org.openide.awt.HtmlBrowser;

/**
 * NetBeans platform plugin for using native swing components in NetBeans
 * 
 */
public class DJNSBrowser  implements HtmlBrowser.Factory, Serializable
{
	/**
	 * Fixed serial version for the Serializable factory.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Construct an instance of the DJNSBrowserImpl class.
	 * @see  DJNSBrowserImpl
	 */
    public HtmlBrowser.Impl createHtmlBrowserImpl()
    {
        // Each call creates a separate browser with its own native peer.
        return new DJNSBrowserImpl();
    }
    
    /**
     * Get whether this browser implementation should be hidden.
     */
    public static Boolean isHidden() 
    {
    	// Always reports this browser as not hidden.
    	return false;
    }
    
}
