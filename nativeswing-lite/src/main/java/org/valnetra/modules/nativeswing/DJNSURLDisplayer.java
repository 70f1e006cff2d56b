/*
 * Shows URLs for the NetBeans browser API, preferring a native browser window inside the
 * application and falling back to another registered displayer. showURL runs its work on the AWT
 * event thread. If the native library fails to initialize, a flag is set so that later calls go
 * straight to the external path.
 */
package org.valnetra.modules.nativeswing;

import java.net.URL;
import java.util.Collection;

import org.openide.awt.HtmlBrowser;
import org.openide.util.Lookup;
import org.openide.util.Mutex;

public class DJNSURLDisplayer extends HtmlBrowser.URLDisplayer {

    /**
     * Set once native initialization fails and never cleared, so every later URL is shown
     * externally.
     */
    private boolean initError;
    
    @Override
    public void showURL(final URL u) {
        Mutex.EVENT.readAccess(new Runnable() {

            @Override
            public void run() {
                if (initError) {
                    showURLExternal(u);
                } else {                    
                    // show url in new browser window
                    try {
                        // A null URL is dropped on the internal path, with no fallback.
                        if (u != null) {
                            if (!NativeBrowserComponent.ShowBrowserWindow(u)) {
                                showURLExternal(u);
                            }
                        }
                    } catch (ExceptionInInitializerError e) {
                        // ShowBrowserWindow catches only Exception, so this Error passes through
                        // it to here.
                        initError = true;
                        showURLExternal(u);
                    }
                }
            }
        });
    }

    @Override
    public void showURLExternal(URL u) {
        // use NetBeans default URLDisplayer implementation for external URLs
        Lookup.Result<HtmlBrowser.URLDisplayer> result = Lookup.getDefault().lookupResult(HtmlBrowser.URLDisplayer.class);
        Collection<? extends HtmlBrowser.URLDisplayer> all = result.allInstances();
        for (HtmlBrowser.URLDisplayer ud : all) {
            // no endless loop please!
            if (ud != DJNSURLDisplayer.this) {
                ud.showURLExternal(u);
                break;
            }
        }
    }
    
}
