/*
 * Builds a modal dialog that collects a target folder, a base file name, an image format and a
 * slide scope, then turns them into a PublishTask for the application's task service. The
 * constructor fills the fields from the document's directory and resource strings and wires the
 * browse button. The listener given to PrintDialog.layOut disposes the dialog and calls save,
 * which reads the fields, builds the slide index array and folder path, and maps the combo box
 * choice to an image type.
 */
package com.tf.showviewer.ui.dlg;

import com.tf.common.imageutil.util.ImageTypeDetector;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.file.PublishTask;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The save as image dialog: writes the current slide or all slides as PNG or JPEG files into a
 * folder, each named after a base name and the slide number.
 */
public class SaveAsImageDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    private final IShowApplication application;

    private final JTextField folderField;

    private final JTextField nameField;

    private final JComboBox formatBox = new JComboBox(new String[] { "PNG", "JPEG" });

    private final JRadioButton currentButton;

    public SaveAsImageDialog(IShowApplication application) {
        super(SwingUtilities.getWindowAncestor((Component) application),
                ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_TITLE"), ModalityType.APPLICATION_MODAL);
        this.application = application;
        // When the document's directory is null or empty, the folder field starts at the user's
        // home folder instead.
        String directory = application.getShowDocument().getDirectory();
        if (directory == null || directory.length() == 0) {
            directory = System.getProperty("user.home");
        }
        folderField = new JTextField(directory, 24);
        nameField = new JTextField(ShowResourceManager.getString("IDS_EXPORTMSG_SLIDE"), 12);

        JButton browse = new JButton(ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_BROWSE"));
        browse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // The chooser opens at whatever the folder field holds and accepts folders only;
                // on approval the field gets the absolute path, and on cancel it keeps its text.
                JFileChooser chooser = new JFileChooser(folderField.getText());
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                if (chooser.showDialog(SaveAsImageDialog.this, null) == JFileChooser.APPROVE_OPTION) {
                    folderField.setText(chooser.getSelectedFile().getAbsolutePath());
                }
            }
        });

        // The current-slide choice starts selected, and both buttons share one group, so save only
        // has to test this button: anything else means all slides.
        currentButton = new JRadioButton(ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_CURRENT"), true);
        JRadioButton allButton = new JRadioButton(ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_ALL"));
        ButtonGroup scope = new ButtonGroup();
        scope.add(currentButton);
        scope.add(allButton);

        JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        JPanel folderRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        folderRow.add(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_FOLDER")));
        folderRow.add(folderField);
        folderRow.add(browse);
        fields.add(folderRow);
        JPanel nameRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        nameRow.add(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_NAME")));
        nameRow.add(nameField);
        nameRow.add(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_SAVEASIMAGE_FORMAT")));
        nameRow.add(formatBox);
        fields.add(nameRow);
        fields.add(currentButton);
        fields.add(allButton);

        PrintDialog.layOut(this, fields, new JPanel(new FlowLayout(FlowLayout.RIGHT)), new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // The dialog is closed before save runs; its fields keep their values after
                // dispose, so save can still read them.
                dispose();
                save();
            }
        });
    }

    /**
     * Writes the chosen slides through a publish task, which the task service runs at once.
     */
    private void save() {
        ShowDocument document = application.getShowDocument();
        int[] indices;
        if (currentButton.isSelected()) {
            // This is the index of the pane's page within the document; a negative result is
            // raised to 0, so the first slide is written in that case.
            indices = new int[] { Math.max(0, document.indexOf(application.getIBasePane().getDocument())) };
        } else {
            // All slides are taken in order, e.g. three slides give {0, 1, 2}; a document with no
            // slides gives an empty array.
            indices = new int[document.getSlideCount()];
            for (int i = 0; i < indices.length; i++) {
                indices[i] = i;
            }
        }
        String folder = folderField.getText();
        // The task gets the folder with a trailing separator, e.g. /home/me/out becomes
        // /home/me/out/; a path that already ends with one is left as is.
        if (!folder.endsWith(File.separator)) {
            folder += File.separator;
        }
        // The index follows the combo box order {PNG, JPEG}: only index 1 gives JPEG, and every
        // other index gives PNG.
        int type = formatBox.getSelectedIndex() == 1 ? ImageTypeDetector.JPEG : ImageTypeDetector.PNG;
        application.getTaskService().addTask(new PublishTask(application, folder, nameField.getText(), type, indices));
    }
}
