// Stand-in for the outside framework: a file dialog built on JFileChooser.
package com.tf.common.control.impl;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A file dialog built on {@link JFileChooser}.
 */
public class SwingFileDialog implements IFileDialog {

    private final Component parent;
    private final JFileChooser chooser = new JFileChooser();
    private final List<FileFilter> filters = new ArrayList<>();
    private final int mode;
    private int result = JFileChooser.CANCEL_OPTION;

    /**
     * @param parent the component the dialog belongs to
     * @param title the dialog's title
     * @param mode 0 to open a file, 1 to save one
     */
    public SwingFileDialog(Component parent, String title, int mode) {
        this.parent = parent;
        this.mode = mode;
        chooser.setDialogTitle(title);
    }

    public void setFilters(String[][] table, int selectedIndex) {
        chooser.resetChoosableFileFilters();
        chooser.setAcceptAllFileFilterUsed(false);
        filters.clear();
        for (String[] row : table) {
            FileFilter filter = new ExtensionFilter(row);
            filters.add(filter);
            chooser.addChoosableFileFilter(filter);
        }
        if (selectedIndex >= 0 && selectedIndex < filters.size()) {
            chooser.setFileFilter(filters.get(selectedIndex));
        }
    }

    public void setDirectory(String directory) {
        if (directory != null) {
            chooser.setCurrentDirectory(new File(directory));
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            result = mode == 1 ? chooser.showSaveDialog(parent) : chooser.showOpenDialog(parent);
        }
    }

    public int getResult() {
        return result;
    }

    public File getSelectedFile() {
        return chooser.getSelectedFile();
    }

    public String getFile() {
        File file = chooser.getSelectedFile();
        return file == null ? null : file.getName();
    }

    public String getDirectory() {
        File file = chooser.getSelectedFile();
        if (file == null || file.getAbsoluteFile().getParent() == null) {
            return null;
        }
        String dir = file.getAbsoluteFile().getParent();
        return dir.endsWith(File.separator) ? dir : dir + File.separator;
    }

    public int getSelectedFilterIndex() {
        return Math.max(0, filters.indexOf(chooser.getFileFilter()));
    }

    /** Takes folders and the files with one of a row's extensions. */
    private static final class ExtensionFilter extends FileFilter {

        private final String description;
        private final List<String> extensions = new ArrayList<>();
        private boolean all;

        ExtensionFilter(String[] row) {
            description = row[0];
            for (int i = 1; i < row.length; i++) {
                String extension = row[i].trim();
                if (extension.startsWith("*")) {
                    extension = extension.substring(1);
                }
                if (extension.startsWith(".")) {
                    extension = extension.substring(1);
                }
                if (extension.isEmpty() || extension.equals("*")) {
                    all = true;
                } else {
                    extensions.add("." + extension.toLowerCase(Locale.ROOT));
                }
            }
        }

        @Override
        public boolean accept(File file) {
            if (all || file.isDirectory()) {
                return true;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            for (String extension : extensions) {
                if (name.endsWith(extension)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String getDescription() {
            return description;
        }
    }
}
