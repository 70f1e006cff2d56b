/*
 * Creates native web browser components and opens the native interface once, on first use. The
 * static block registers the NetBeans handler when the class loads, which is before any browser is
 * created.
 */
package org.valnetra.modules.nativeswing;

import chrriis.dj.nativeswing.NSComponentOptions;
import chrriis.dj.nativeswing.swtimpl.NativeInterface;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;
import chrriis.dj.nativeswing.swtimpl.netbeans.NativeInterfaceNetBeansHandler;

/**
 * Loader class for DJ Native Swing.
 *
 */
public class DJNSFactory {
    
    static {
        NativeInterfaceNetBeansHandler.initialize();
    }
    
    private static boolean isInitialized;
    
    // private constructor
    private DJNSFactory() {
    }
   
    /**
     * Synchronized so that concurrent first calls open the native interface only once; later calls
     * stop at the flag check.
     */
    private static synchronized void initialize() {
        if (!isInitialized) {
            NativeInterface.open();
            isInitialized = true;
        }
    }

    public static JWebBrowser createJWebBrowser() {
        initialize();
        return new JWebBrowser(NSComponentOptions.destroyOnFinalization());
    }
        
}
