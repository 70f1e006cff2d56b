/*
 * Static accessors for the actions package's localized strings, each reading one fixed key through
 * NbBundle from the Bundle properties beside this class; a key missing there throws
 * MissingResourceException when its accessor is first called.
 */
package org.valnetra.modules.corelite.actions;

import org.openide.util.NbBundle;

class Bundle {
    static String LBL_NewFileAction_File_PopupName() {
        return NbBundle.getMessage(Bundle.class, "LBL_NewFileAction_File_PopupName");
    }
    static String LBL_NewFileAction_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_NewFileAction_Name");
    }
    static String LBL_NewFileAction_PopupName() {
        return NbBundle.getMessage(Bundle.class, "LBL_NewFileAction_PopupName");
    }
    /**
     * The name argument fills the stored pattern's first MessageFormat placeholder.
     */
    static String LBL_NewFileAction_Template_PopupName(Object name) {
        return NbBundle.getMessage(Bundle.class, "LBL_NewFileAction_Template_PopupName", name);
    }
    static String LBL_NewFileAction_Tooltip() {
        return NbBundle.getMessage(Bundle.class, "LBL_NewFileAction_Tooltip");
    }
    static String NewFile_please_wait() {
        return NbBundle.getMessage(Bundle.class, "NewFile.please_wait");
    }
    private Bundle() {}
}
