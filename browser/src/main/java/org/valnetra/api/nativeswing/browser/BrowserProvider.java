package org.valnetra.api.nativeswing.browser;

/**
 * Service, found in the default Lookup, that creates the browsers of BrowserWindow.
 */
public interface BrowserProvider {

    /**
     * Called once for every BrowserWindow, whose constructor adds the returned component to
     * itself.
     */
    Browser createBrowser();
}
