package org.valnetra.modules.corelite.applications;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataNode;
import org.openide.loaders.DataObject;
import org.openide.nodes.Children;
import org.openide.util.Lookup;

/**
 * Shows files with the operating system's icon for their extension, falling back to the default
 * node icon.
 */
public class ApplicationNode extends DataNode {
    
    /**
     * Cache of images keyed by extension, shared by all nodes; it is never cleared and only read
     * or written under the lock.
     */
    private static Map<String, Image> imap = new HashMap<String, Image>();
    
    public ApplicationNode(final DataObject obj, final Children ch, final Lookup lookup) {
        super(obj, ch, lookup);
    }
    
    /**
    * Returns the opened icon of the node.
    *
    * @param type The type of the icon.
    * @return The opened icon.
     */
    @Override
    public Image getOpenedIcon(final int type) {
        // Open and closed states use the same image.
        return getIcon(type);
    }
    
    /**
    * Returns the icon of the node.
    *
    * @param type The type of the icon.
    * @return The icon.
     */
    @Override
    public Image getIcon(final int type) {
        
        // getting the file object and its extension
        // if it has a valid extension, we try to get an icon
        // and if successful return that icon, and if we fail
        // here then we return the default/super icon
        final DataObject obj = getDataObject();
        final FileObject fObj = obj.getPrimaryFile();
        final String ext = fObj.getExt();
        // Files without an extension skip the system lookup and get the default icon.
        if (ext != null && !ext.isEmpty()) {
            final Image img = getImageFromFile(fObj);
            if (img != null) {
                return img;
            }
        }
        return super.getIcon(type);
    }
    
    /**
     * Synchronized on the class object so all nodes share one lock for the static cache.
     */
    private static synchronized Image getImageFromFile(FileObject fObj) {
        
        String ext = fObj.getExt();
        if (ext == null || ext.isEmpty()) {
            return null;
        }
        
        // Only successful lookups are cached, so an extension whose lookup failed is tried again
        // on every call.
        if (imap.containsKey(ext)) {
            return imap.get(ext);
        }
        
        // the system icon is looked up through a temporary file with the same extension
        Icon systemIcon = null;
        try {
            // The lookup needs a real file on disk; only its extension matters, for example
            // "icon123.txt" for a txt file.
            File file = File.createTempFile("icon", "."+fObj.getExt());
            systemIcon = FileSystemView.getFileSystemView().getSystemIcon(file);
            // The temporary file is removed at once; the icon has already been obtained by then.
            file.delete();
        } catch (IOException ex) {
            // If the temporary file cannot be created, the caller falls back to the default icon.
            return null;
        }
        
        if (systemIcon != null) {
            Image img = iconToImage(systemIcon);
            imap.put(ext, img);
            return img;
        }
        
        return null;
        
    }
    
    /**
     * Turns any Icon into an Image, painting it when it is not already backed by an image.
     */
    private static Image iconToImage(Icon icon) {
        if (icon instanceof ImageIcon) {
            return ((ImageIcon)icon).getImage();
        } else {
            int w = icon.getIconWidth();
            int h = icon.getIconHeight();
            GraphicsEnvironment ge =
                GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            // The image has the icon's own size and is compatible with the default screen.
            BufferedImage image = gc.createCompatibleImage(w, h);
            Graphics2D g = image.createGraphics();
            // A null component is passed, so the icon must paint without one.
            icon.paintIcon(null, g, 0, 0);
            // The graphics context is released once painting is done.
            g.dispose();
            return image;
        }
    }
    
}
