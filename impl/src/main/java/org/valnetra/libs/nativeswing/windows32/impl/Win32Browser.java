/*
 * Wraps a native web browser component as a Browser, exposing it for embedding in Swing,
 * navigating it by URL, and releasing it on dispose.
 */
package org.valnetra.libs.nativeswing.windows32.impl;

import chrriis.dj.nativeswing.NSComponentOptions;
import chrriis.dj.nativeswing.NSOption;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.net.URL;

import javax.swing.JComponent;

import org.valnetra.api.nativeswing.browser.Browser;

/**
 * Native Swing based implementation of a browser.
 */
class Win32Browser implements Browser {

    /**
     * Native browser.
     */
    private JWebBrowser webBrowser =
        new JWebBrowser(new NSOption[] {NSComponentOptions.destroyOnFinalization()});

    /**
     * Creates a new instance.
     */
    public Win32Browser() {
        super();
    }

    public JComponent getBrowserComponent() {
        return webBrowser;
    }

    public void browseTo(final URL url) {
        // A null url throws NullPointerException; the browser navigates to the URL's string form.
        webBrowser.navigate(url.toString());
    }

    public void dispose() {
        webBrowser.disposeNativePeer();
        // Once disposed, getBrowserComponent returns null and browseTo throws
        // NullPointerException.
        webBrowser = null;
    }

}
