/*
 * Stand-in for DJ Native Swing's NetBeans core module, which no registry serves: it hands
 * NativeInterfaceNetBeansHandler the class loader of this library module, which holds
 * DJ Native Swing and SWT.
 */
package org.valnetra.stubs.nativeswing;

import chrriis.dj.nativeswing.swtimpl.internal.NativeCoreObjectFactory;
import chrriis.dj.nativeswing.swtimpl.netbeans.NativeCoreAPIProvider;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = NativeCoreAPIProvider.class)
public class NativeCoreProvider implements NativeCoreAPIProvider {

    @Override
    public NativeCoreObjectFactory getObjectFactory() {
        return new NativeCoreObjectFactory(NativeCoreObjectFactory.class.getClassLoader());
    }
}
