/*
 * Holds one shared RequestProcessor named "Template Nodes", so every caller of reqProcessor()
 * queues background work on the same processor.
 */
package org.valnetra.modules.corelite.actions;

import org.openide.util.RequestProcessor;

/**
 * Provides utilities for the module.
 */
public final class TemplateNodeUtils {
    
    private static final RequestProcessor RP =
            new RequestProcessor("Template Nodes");
    
    private TemplateNodeUtils() {}
    
    public static RequestProcessor reqProcessor() {
        return RP;
    }
    
}
