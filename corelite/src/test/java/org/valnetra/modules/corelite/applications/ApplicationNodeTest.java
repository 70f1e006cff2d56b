/*
 * Tests how ApplicationNode chooses icons. A file with an extension must show the same Image
 * object that FileSystemView returns for a temporary file with that extension. Two files with the
 * same extension must share one image, and a file without an extension must get a different one.
 * The second test holds the lock on ApplicationNode.class and expects an icon lookup on another
 * thread to block on it.
 */
package org.valnetra.modules.corelite.applications;

import java.awt.Image;
import java.beans.BeanInfo;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.filechooser.FileSystemView;

import org.junit.Test;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.nodes.Node;

import static org.junit.Assert.*;

public class ApplicationNodeTest {

    @Test
    public void filesShowTheSystemIconOfTheirExtension() throws Exception {
        FileObject root = FileUtil.createMemoryFileSystem().getRoot();
        Node a = DataObject.find(root.createData("a.zzz")).getNodeDelegate();
        assertTrue(a instanceof ApplicationNode);

        // A real temporary file with the same ".zzz" suffix gives the icon the platform shows for
        // that extension.
        File probe = File.createTempFile("probe", ".zzz");
        probe.deleteOnExit();
        ImageIcon system = (ImageIcon) FileSystemView.getFileSystemView().getSystemIcon(probe);
        Image icon = a.getIcon(BeanInfo.ICON_COLOR_16x16);
        // assertSame requires the identical Image instance, not just an equal picture.
        assertSame(system.getImage(), icon);
        // A second ".zzz" file must return that same instance, so the icon is reused for files of
        // the same extension.
        assertSame(icon, DataObject.find(root.createData("b.zzz")).getNodeDelegate().getIcon(BeanInfo.ICON_COLOR_16x16));

        Node plain = DataObject.find(root.createData("noext")).getNodeDelegate();
        assertTrue(plain instanceof ApplicationNode);
        assertNotSame(icon, plain.getIcon(BeanInfo.ICON_COLOR_16x16));
    }

    @Test
    public void nodesShareOneLockForTheIconCache() throws Exception {
        Node node = DataObject.find(FileUtil.createMemoryFileSystem().getRoot().createData("c.yyy")).getNodeDelegate();
        Thread lookup = new Thread(() -> node.getIcon(BeanInfo.ICON_COLOR_16x16));
        // The test holds the class lock, so an icon lookup that locks ApplicationNode.class stays
        // BLOCKED after the 2-second join.
        synchronized (ApplicationNode.class) {
            lookup.start();
            lookup.join(2000);
            assertEquals(Thread.State.BLOCKED, lookup.getState());
        }
        // Once the lock is released, the lookup must finish within 10 seconds.
        lookup.join(10000);
        assertFalse(lookup.isAlive());
    }
}
