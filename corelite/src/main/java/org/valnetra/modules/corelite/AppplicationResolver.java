package org.valnetra.modules.corelite;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileStateInvalidException;
import org.openide.filesystems.MIMEResolver;
import org.openide.util.lookup.ServiceProvider;

/**
 * Asked after every declarative resolver, it gives the ordinary files that no other resolver
 * claims the type of ApplicationDataObject; folders and the system filesystem's files keep theirs.
 */
@ServiceProvider(service = MIMEResolver.class, position = 100000)
public class AppplicationResolver extends MIMEResolver {

    public static final String MIME_TYPE = "application/x-corelite-file";

    public AppplicationResolver() {
        super(MIME_TYPE);
    }

    @Override
    public String findMIMEType(FileObject fo) {
        try {
            return fo.isData() && !fo.getFileSystem().isDefault() ? MIME_TYPE : null;
        } catch (FileStateInvalidException ex) {
            return null;
        }
    }
}
