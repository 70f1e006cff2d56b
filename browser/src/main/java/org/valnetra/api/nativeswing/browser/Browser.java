package org.valnetra.api.nativeswing.browser;

import java.net.URL;

import javax.swing.JComponent;

/**
 * A browser that a BrowserWindow embeds.
 */
public interface Browser {

    /**
     * The component is added to the BrowserWindow's center and fills it.
     */
    JComponent getBrowserComponent();

    /**
     * BrowserWindow calls this only with a non-null URL, after adding the component.
     */
    void browseTo(URL url);

    void dispose();
}
