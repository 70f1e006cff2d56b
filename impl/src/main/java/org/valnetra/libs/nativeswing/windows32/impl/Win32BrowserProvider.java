package org.valnetra.libs.nativeswing.windows32.impl;

import chrriis.dj.nativeswing.swtimpl.NativeInterface;

import org.valnetra.api.nativeswing.browser.Browser;
import org.valnetra.api.nativeswing.browser.BrowserProvider;

import org.openide.util.lookup.ServiceProvider;

/**
 *
 * Native Swing based implementation of a Browser provider.
 *
 */
@ServiceProvider(service = BrowserProvider.class)
public class Win32BrowserProvider implements BrowserProvider {

    /**
     * The backing runtime should be initialized only once per instance.
     */
    private boolean isInitialized;

    @Override
    public Browser createBrowser() {
        // Opens the native interface before the browser is constructed, because JWebBrowser needs
        // the runtime open.
        initialize();
        return new Win32Browser();
    }

    /**
     * Synchronized so concurrent callers open the native interface at most once for this provider.
     */
    private synchronized void initialize() {
        if (!isInitialized) {
            NativeInterface.open();
            isInitialized = true;
        }
    }

}
