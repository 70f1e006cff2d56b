package org.valnetra.modules.nativeswing;

import chrriis.dj.nativeswing.NSComponentOptions;
import chrriis.dj.nativeswing.NSOption;
import chrriis.dj.nativeswing.swtimpl.NativeInterface;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import chrriis.dj.nativeswing.swtimpl.netbeans.NativeInterfaceNetBeansHandler;

/**
 * NetBeans platform plugin for using native swing components in NetBeans
 * 
 */

public class DJNSFactory
{
	     private static boolean isInitialized = false;
	     
	     private DJNSFactory()
	     {
	     }
	     
	     /**
	      * Initializes native interface for Swing
	      */
	     public static synchronized void initialize()
	     {
	    	 // Guarded by the class lock, so concurrent callers initialize only once.
	    	 if (!isInitialized)
	    	 {
    		     NativeInterfaceNetBeansHandler.initialize();
		    	 NativeInterface.initialize();
		    	     NativeInterface.open();
		    	 // The flag is set only after all three calls succeed, so a failed attempt is
		    	 // retried on the next call.
		    	 isInitialized = true;
	    	 }

	     }
	     
	     /**
	      * Create a JWebBrowser for viewing native content
	      * @return JWebBrowser object to display native content
	      */
	     public static JWebBrowser createJWebBrowser()
	     {
	    	 initialize();
	    	 // The native peer is destroyed when the component is finalized.
	    	 return new JWebBrowser(new NSOption[] {NSComponentOptions.destroyOnFinalization()});
	     }
}
