/*
 * Data object for the MIME type given by AppplicationResolver.MIME_TYPE. Its node delegate is an
 * ApplicationNode with no children that shares the object's lookup.
 */
package org.valnetra.modules.corelite.applications;

import java.io.IOException;

import org.openide.filesystems.FileObject;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectExistsException;
import org.openide.loaders.MultiDataObject;
import org.openide.loaders.MultiFileLoader;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.valnetra.modules.corelite.AppplicationResolver;

/**
 * The ordinary files that no other type claims (see AppplicationResolver), shown through an
 * ApplicationNode.
 */
@DataObject.Registration(mimeType = AppplicationResolver.MIME_TYPE)
public class ApplicationDataObject extends MultiDataObject {

    public ApplicationDataObject(FileObject fo, MultiFileLoader loader) throws DataObjectExistsException, IOException {
        super(fo, loader);
    }

    @Override
    protected Node createNodeDelegate() {
        // Children.LEAF gives the node no children, and passing getLookup() lets the node expose
        // the same cookies as the object.
        return new ApplicationNode(this, Children.LEAF, getLookup());
    }

    @Override
    public Lookup getLookup() {
        // Replaces the inherited lookup with the lookup of the cookie set, so cookies added to
        // that set appear in the lookup.
        return getCookieSet().getLookup();
    }
}
