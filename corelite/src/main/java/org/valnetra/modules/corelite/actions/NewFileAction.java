/*
 * Supplies TemplateAction with the path of the plain file template.
 */
package org.valnetra.modules.corelite.actions;

public class NewFileAction extends TemplateAction {

    @Override
    protected String getTemplatePath() {
        return "/Templates/Other/file";
    }
    
    
}
