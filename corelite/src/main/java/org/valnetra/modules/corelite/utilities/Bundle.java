/*
 * Message accessors for the utilities package, each read by a fixed key from its Bundle properties
 * through NbBundle.
 */
package org.valnetra.modules.corelite.utilities;

import org.openide.util.NbBundle;

class Bundle {
    /**
     * The argument fills the pattern's first placeholder; formatting goes through MessageFormat,
     * so single quotes in the stored text need doubling.
     */
    static String MSG_file_already_exist(Object name_of_the_existing_file) {
        return NbBundle.getMessage(Bundle.class, "MSG_file_already_exist", name_of_the_existing_file);
    }
    static String MSG_fs_is_readonly() {
        return NbBundle.getMessage(Bundle.class, "MSG_fs_is_readonly");
    }
    static String MSG_fs_or_folder_does_not_exist() {
        return NbBundle.getMessage(Bundle.class, "MSG_fs_or_folder_does_not_exist");
    }
    /**
     * Both arguments are passed in order, filling the first and second placeholders of the stored
     * pattern.
     */
    static String MSG_not_valid_filename(Object name_of_the_file, Object an_integer_representing_the_invalid_characters_) {
        return NbBundle.getMessage(Bundle.class, "MSG_not_valid_filename", name_of_the_file, an_integer_representing_the_invalid_characters_);
    }
    static String MSG_not_valid_folder(Object name_of_the_file, Object an_integer_representing_the_invalid_characters_) {
        return NbBundle.getMessage(Bundle.class, "MSG_not_valid_folder", name_of_the_file, an_integer_representing_the_invalid_characters_);
    }
    private Bundle() {}
}
