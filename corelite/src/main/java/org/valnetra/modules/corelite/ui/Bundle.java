/*
 * Static accessors for the ui package's localized strings: each method passes one fixed key to
 * NbBundle, which reads it from the Bundle properties beside this class. Renaming a method leaves
 * its key unchanged, while renaming a key in the properties file requires editing the matching
 * string here. The private constructor stops instantiation, so the class serves only as a holder
 * for these static lookups.
 */
package org.valnetra.modules.corelite.ui;

import org.openide.util.NbBundle;

class Bundle {
    /**
     * None of these accessors take arguments, so NbBundle returns the stored text as it is,
     * without MessageFormat processing of braces or single quotes.
     */
    static String ACSD_CategoriesPanel() {
        return NbBundle.getMessage(Bundle.class, "ACSD_CategoriesPanel");
    }
    static String ACSD_TemplatesPanel() {
        return NbBundle.getMessage(Bundle.class, "ACSD_TemplatesPanel");
    }
    static String ACSN_CategoriesPanel() {
        return NbBundle.getMessage(Bundle.class, "ACSN_CategoriesPanel");
    }
    static String ACSN_TemplatesPanel() {
        return NbBundle.getMessage(Bundle.class, "ACSN_TemplatesPanel");
    }
    static String CTL_Categories() {
        return NbBundle.getMessage(Bundle.class, "CTL_Categories");
    }
    static String CTL_Files() {
        return NbBundle.getMessage(Bundle.class, "CTL_Files");
    }
    /**
     * A key absent from the properties file is not caught when compiling; it fails only at run
     * time, when its accessor is first called.
     */
    static String LBL_SimpleTargetChooserPanelGUI_NewFilePrefix() {
        return NbBundle.getMessage(Bundle.class, "LBL_SimpleTargetChooserPanelGUI_NewFilePrefix");
    }
    static String LBL_SimpleTargetChooserPanel_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_SimpleTargetChooserPanel_Name");
    }
    static String LBL_TargetChooser_CreatedFile_Label() {
        return NbBundle.getMessage(Bundle.class, "LBL_TargetChooser_CreatedFile_Label");
    }
    static String LBL_TargetChooser_CreatedFolder_Label() {
        return NbBundle.getMessage(Bundle.class, "LBL_TargetChooser_CreatedFolder_Label");
    }
    static String LBL_TargetChooser_FileName_Label() {
        return NbBundle.getMessage(Bundle.class, "LBL_TargetChooser_FileName_Label");
    }
    static String LBL_TargetChooser_FolderName_Label() {
        return NbBundle.getMessage(Bundle.class, "LBL_TargetChooser_FolderName_Label");
    }
    static String LBL_TargetChooser_Folder_Label() {
        return NbBundle.getMessage(Bundle.class, "LBL_TargetChooser_Folder_Label");
    }
    static String LBL_TargetChooser_ParentFolder_Label() {
        return NbBundle.getMessage(Bundle.class, "LBL_TargetChooser_ParentFolder_Label");
    }
    static String LBL_TemplateChooserPanelGUI_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_TemplateChooserPanelGUI_Name");
    }
    static String LBL_TemplatesPanel_Name() {
        return NbBundle.getMessage(Bundle.class, "LBL_TemplatesPanel_Name");
    }
    static String LBL_TemplatesPanel_PleaseWait() {
        return NbBundle.getMessage(Bundle.class, "LBL_TemplatesPanel_PleaseWait");
    }
    static String LBL_folder_name() {
        return NbBundle.getMessage(Bundle.class, "LBL_folder_name");
    }
    static String SimpleTargetChooserPanelGUI_no_source_folders() {
        return NbBundle.getMessage(Bundle.class, "SimpleTargetChooserPanelGUI_no_source_folders");
    }
    static String TXT_SelectTemplate() {
        return NbBundle.getMessage(Bundle.class, "TXT_SelectTemplate");
    }
    static String TemplatesPanelGUI_note_samples() {
        return NbBundle.getMessage(Bundle.class, "TemplatesPanelGUI_note_samples");
    }
    /**
     * Unlike the other keys this one has no prefix, yet it is read from the same package bundle,
     * so an entry named exactly folderIterator must exist there.
     */
    static String folderIterator() {
        return NbBundle.getMessage(Bundle.class, "folderIterator");
    }
    private Bundle() {}
}
