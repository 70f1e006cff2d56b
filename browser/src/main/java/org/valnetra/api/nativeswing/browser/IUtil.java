package org.valnetra.api.nativeswing.browser;

import java.net.MalformedURLException;
import java.net.URL;

public class IUtil 
{
	public static URL getURLFromString(String urlString)
	{
		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException mue1) {
			try {
				url = new URL("http://" + urlString);
			} catch (MalformedURLException mue2) {
			}
		}
		// Null when neither form parses.
		return url;
	}
}
