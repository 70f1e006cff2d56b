/*
 * Gives TemplateAction the template path whose last segment names the folder iterator.
 */
package org.valnetra.modules.corelite.actions;

public class NewFolderAction extends TemplateAction {
    
    @Override
    protected String getTemplatePath() {
        return "/Templates/Other/org-valnetra-modules-corelite-ui-NewFileIterator-folderIterator";
    }
    
}
