// Stand-in for the outside framework: makes the file dialogs of the program.
package com.tf.common.control.impl;

import java.awt.Component;

/**
 * Makes file dialogs.
 */
public final class FileDialogFactory {

    private FileDialogFactory() {
    }

    /**
     * @param parent the component the dialog belongs to
     * @param title the dialog's title
     * @param mode 0 to open a file, 1 to save one
     * @param appType the kind of application asking (this stand-in makes the same dialog for all)
     * @return a new file dialog
     */
    public static IFileDialog createFileDialog(Component parent, String title, int mode, int appType) {
        return new SwingFileDialog(parent, title, mode);
    }
}
