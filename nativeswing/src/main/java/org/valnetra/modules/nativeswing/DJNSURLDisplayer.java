/*
 * Registered as a URL displayer, it shows non-null URLs in a native browser window and falls back
 * to another registered displayer's external browser when that window cannot be opened. The first
 * thrown failure sets a flag that routes every later request straight to the external fallback.
 */
package org.valnetra.modules.nativeswing;

import java.net.URL;
import java.util.Collection;

import org.openide.awt.HtmlBrowser;
import org.openide.util.Lookup;
import org.openide.util.Mutex;
import org.openide.util.lookup.ServiceProvider;

/**
 * NetBeans platform plugin for using native swing components in NetBeans
 * 
 */

@ServiceProvider(service = HtmlBrowser.URLDisplayer.class, position = 100)
public class DJNSURLDisplayer extends HtmlBrowser.URLDisplayer
{
	private boolean initError;

	@Override
	public void showURL(final URL u) 
	{
		if (u == null)
			return;
		Mutex.EVENT.readAccess(new Runnable ()
		{
            @Override
            public void run() 
            {
        		if (initError)
        		{
        			showURLExternal(u);
        			return;
        		}
            	try
                {
	        		if (!NativeBrowserComponent.ShowBrowserWindow(u))
	        			showURLExternal(u);
                }
            	catch (Throwable er)
            	{
            		// Native browser unavailable: fall back to an external displayer from now on
            		initError = true;
        			showURLExternal(u);
            	}
            }
		});
	}
	
	@Override
	public void showURLExternal(URL u) 
	{
		Lookup.Result<HtmlBrowser.URLDisplayer> result = Lookup.getDefault().lookupResult(HtmlBrowser.URLDisplayer.class);
		Collection<? extends HtmlBrowser.URLDisplayer> all = result.allInstances();
		for (HtmlBrowser.URLDisplayer ud : all)
		{
			// Skipping itself avoids re-entering this displayer; only the first other instance is
			// used, and if there is none, nothing is shown.
			if (ud != this)
			{
				ud.showURLExternal(u);
				break;
			}
		}
	}
}
