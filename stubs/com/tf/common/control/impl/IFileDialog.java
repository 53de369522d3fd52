// Stand-in for the outside framework: a dialog to choose a file.
package com.tf.common.control.impl;

/**
 * A dialog to choose a file. Filters are rows of a table: the first entry is the description,
 * the others are the file name extensions it takes ({@code "pptx"} or {@code "*.pptx"};
 * {@code "*"} or {@code "*.*"} take every file).
 */
public interface IFileDialog {

    /**
     * @param filters the filter table
     * @param selectedIndex the row selected first
     */
    void setFilters(String[][] filters, int selectedIndex);

    void setDirectory(String directory);

    /** Shows the dialog; it is modal, so this returns once the user chose or cancelled. */
    void setVisible(boolean visible);

    /** @return {@link javax.swing.JFileChooser#APPROVE_OPTION} when a file was chosen */
    int getResult();

    /** @return the name of the chosen file, or {@code null} */
    String getFile();

    /** @return the folder of the chosen file, ending with a separator, or {@code null} */
    String getDirectory();

    /** @return the row of the filter selected when the dialog closed */
    int getSelectedFilterIndex();
}
