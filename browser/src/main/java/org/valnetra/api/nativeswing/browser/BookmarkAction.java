package org.valnetra.api.nativeswing.browser;

import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.openide.awt.HtmlBrowser;
import org.openide.filesystems.FileObject;
import org.openide.util.ImageUtilities;

/**
 * BookmarkAction class used to define and open bookmarks for use either in a   
 * Browser window (BrowserWindow) or external browser.
 */
public class BookmarkAction extends AbstractAction {
    
    private String urlString;
    
    /**
     * Constructor for a BookmarkAction
     * @param config xmlfile configuration object used to set icon, display name (text), and URL of action
     * 
     */
    public BookmarkAction(FileObject config) {
        super((String)config.getAttribute("displayName"));
        
        String iconString = (String)config.getAttribute("iconBase");
        if(iconString != null && !iconString.isEmpty()) {
            Icon icon = new ImageIcon(ImageUtilities.loadImage(iconString));
            putValue(SMALL_ICON, icon);
            // Keeping the icon path as a value lets later consumers rebuild the icon from the same
            // resource.
            putValue("iconBase", iconString);        
        } else {
            // A missing or empty iconBase falls back to the bundled web icon, so the action always
            // carries a small icon.
            Icon icon = new ImageIcon(ImageUtilities.loadImage("org/valnetra/api/nativeswing/resources/webicon.png"));
            putValue(SMALL_ICON, icon);
        }
        
        // Read once at construction and may be null; conversion to a URL waits until the action
        // runs.
        urlString = (String)config.getAttribute("url");
    }
    
    /**
     * Factory method to create a BookmarkAction for an action registration
     * 
     * @param config xmlfile configuration object used to set icon, display name (text), and URL of action
     * 
     * @return a Bookmark action
     */
    public static BookmarkAction createFactory(FileObject config) {
        return new BookmarkAction(config);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        URL url = IUtil.getURLFromString(urlString);
        // The embedded window is tried first; the external browser is used only when it could not
        // open and the URL is non-null, so a null URL with no embedded browser does nothing.
        if (!BrowserWindow.ShowBrowserWindow(url) && url != null) {
            HtmlBrowser.URLDisplayer.getDefault().showURL(url);
        }
    }

}
