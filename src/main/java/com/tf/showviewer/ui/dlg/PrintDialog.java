/*
 * Builds a modal print dialog over the application's window and turns the chosen options into a
 * print job when OK is pressed. The constructor fills the printer box from the services array in
 * order, so a selected index later picks the matching service in print. The range buttons, the
 * typed list, the contents box, the per-page box, the copies spinner and the collate box are read
 * only when OK is pressed. getSlideIndices resolves the slides first: a null result shows a
 * warning and leaves the dialog open, otherwise the dialog is disposed and print hands everything
 * to ViewerActions.printWithTask.
 */
package com.tf.showviewer.ui.dlg;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ViewerActions;
import com.tf.showviewer.action.file.ShowBookFactory;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.print.HandoutPrintable;
import com.tf.showviewer.print.PrintSettings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The File > Print dialog: the printer, the slides to print (all, the current one or a list such
 * as "1-3, 5"), what to print (slides, handouts, notes pages or the outline), the handout layout,
 * the copies and their collation. OK starts the print task.
 */
public class PrintDialog {

    /**
     * Same order as the entries of contentsBox, so its selected index maps straight onto this
     * array; index 1 is handouts, which the per-page listener relies on.
     */
    private static final ShowBookFactory.BookContents[] CONTENTS = {
        ShowBookFactory.BookContents.SLIDES, ShowBookFactory.BookContents.HANDOUTS,
        ShowBookFactory.BookContents.NOTESPAGES, ShowBookFactory.BookContents.OUTLINEVIEW };

    /**
     * Boxed Integers, so print can cast the per-page box's selected item back to Integer.
     */
    private static final Integer[] SLIDES_PER_PAGE = { 1, 2, 3, 4, 6, 9 };

    private final IShowApplication application;

    private final PrintRequestAttributeSet attributes;

    private final PrintService[] services;

    private final JDialog dialog;

    private final JComboBox printerBox = new JComboBox();

    private final JRadioButton allButton;

    private final JRadioButton currentButton;

    private final JTextField rangeField = new JTextField(12);

    private final JComboBox contentsBox;

    private final JComboBox perPageBox = new JComboBox(SLIDES_PER_PAGE);

    private final JSpinner copies = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));

    private final JCheckBox collate;

    /**
     * @param application the window whose document is printed
     * @param attributes the print attributes the job starts from
     * @param flavor the flavor the services were looked up with
     * @param defaultService the printer chosen at first
     * @param services the printers to choose from
     */
    public PrintDialog(IShowApplication application, PrintRequestAttributeSet attributes, DocFlavor flavor,
            PrintService defaultService, PrintService[] services) {
        this.application = application;
        this.attributes = attributes;
        this.services = services;
        dialog = new JDialog(SwingUtilities.getWindowAncestor((Component) application),
                ShowResourceManager.getDialogString("IDS_DLG_PRINT_TITLE"), JDialog.ModalityType.APPLICATION_MODAL);

        // Item i of the box is the name of services[i]; keep both in the same order, because print
        // maps the selected index back into services.
        for (int i = 0; i < services.length; i++) {
            printerBox.addItem(services[i].getName());
            if (services[i].equals(defaultService)) {
                printerBox.setSelectedIndex(i);
            }
        }

        allButton = new JRadioButton(ShowResourceManager.getDialogString("IDS_DLG_PRINT_ALL"), true);
        currentButton = new JRadioButton(ShowResourceManager.getDialogString("IDS_DLG_PRINT_CURRENT"));
        final JRadioButton slidesButton = new JRadioButton(ShowResourceManager.getDialogString("IDS_DLG_PRINT_SLIDES"));
        ButtonGroup range = new ButtonGroup();
        range.add(allButton);
        range.add(currentButton);
        range.add(slidesButton);
        // Focusing the list field selects the slides button, so typing a list picks that range
        // without an extra click.
        rangeField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent event) {
                slidesButton.setSelected(true);
            }
        });

        contentsBox = new JComboBox(new String[] {
            ShowResourceManager.getDialogString("IDS_DLG_PRINT_WHAT_SLIDES"),
            ShowResourceManager.getDialogString("IDS_DLG_PRINT_WHAT_HANDOUTS"),
            ShowResourceManager.getDialogString("IDS_DLG_PRINT_WHAT_NOTES"),
            ShowResourceManager.getDialogString("IDS_DLG_PRINT_WHAT_OUTLINE") });
        // Six per page is the starting handout layout; the box starts disabled because the
        // contents start at slides, index 0.
        perPageBox.setSelectedItem(Integer.valueOf(6));
        perPageBox.setEnabled(false);
        contentsBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Enabled only for handouts, index 1, but print reads the per-page value for every
                // kind of contents.
                perPageBox.setEnabled(contentsBox.getSelectedIndex() == 1);
            }
        });
        collate = new JCheckBox(ShowResourceManager.getDialogString("IDS_DLG_PRINT_COLLATE"), true);

        JPanel fields = new JPanel(new GridLayout(0, 1, 4, 4));
        fields.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        fields.add(row(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_PRINT_PRINTER")), printerBox));
        fields.add(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_PRINT_RANGE")));
        fields.add(row(allButton, currentButton));
        fields.add(row(slidesButton, rangeField));
        fields.add(row(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_PRINT_WHAT")), contentsBox));
        fields.add(row(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_PRINT_PERPAGE")), perPageBox));
        fields.add(row(new JLabel(ShowResourceManager.getDialogString("IDS_DLG_PRINT_COPIES")), copies, collate));

        // row() with no components gives the empty left-aligned panel that layOut fills with OK
        // and Cancel.
        layOut(dialog, fields, row(), new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // slidesButton tells getSlideIndices whether to parse the typed list; on null the
                // warning returns early so the user can correct the range.
                int[] slides = getSlideIndices(slidesButton.isSelected());
                if (slides == null) {
                    JOptionPane.showMessageDialog(dialog,
                            ShowResourceManager.getDialogString("IDS_DLG_PRINT_RANGE_ERROR"),
                            ShowResourceManager.getDialogString("IDS_DLG_PRINT_TITLE"), JOptionPane.WARNING_MESSAGE);
                    return;
                }
                // The dialog is closed before the print task starts.
                dialog.dispose();
                print(slides);
            }
        });
    }

    /**
     * Adds OK, which does the given action, and Cancel, which closes the dialog, to the button
     * row; puts the fields above it, sizes the dialog and places it over its owner.
     */
    static void layOut(final JDialog dialog, JPanel fields, JPanel buttons, ActionListener okAction) {
        JButton ok = new JButton(UIManager.getString("OptionPane.okButtonText"));
        ok.addActionListener(okAction);
        JButton cancel = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                dialog.dispose();
            }
        });
        buttons.add(ok);
        buttons.add(cancel);
        dialog.getContentPane().add(fields, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.getRootPane().setDefaultButton(ok);
        // Closing the window acts like Cancel: nothing is printed.
        dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        dialog.pack();
        // pack runs first so the dialog is centred over its owner at its final size.
        dialog.setLocationRelativeTo(dialog.getOwner());
    }

    /**
     * @return the dialog window
     */
    public JDialog getDialog() {
        return dialog;
    }

    public void setVisible(boolean visible) {
        dialog.setVisible(visible);
    }

    private static JPanel row(Component... components) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
        for (Component component : components) {
            row.add(component);
        }
        return row;
    }

    /**
     * Returns the indices of the slides to print, from 0.
     * 
     * @param fromList true to read them from the list typed, such as "1-3, 5"
     * @return the indices, or null when the list names no slide or a slide the document lacks
     */
    int[] getSlideIndices(boolean fromList) {
        ShowDocument document = application.getShowDocument();
        int count = document.getSlideCount();
        List<Integer> indices = new ArrayList<Integer>();
        // The current-slide choice wins over the list. A negative index from indexOf is clamped to
        // 0, the first slide.
        if (currentButton.isSelected()) {
            indices.add(Integer.valueOf(Math.max(0, document.indexOf(application.getIBasePane().getDocument()))));
        } else if (fromList) {
            try {
                // Example with 10 slides: "1-3, 5" splits into "1-3" and " 5", giving indices 0,
                // 1, 2 and then 4. An empty field leaves one empty part, whose parseInt throws and
                // returns null. By String.split, "3-" drops its trailing empty part and counts as
                // slide 3.
                String[] parts = rangeField.getText().split(",");
                for (int i = 0; i < parts.length; i++) {
                    String[] ends = parts[i].trim().split("-");
                    int first = Integer.parseInt(ends[0].trim());
                    int last = ends.length > 1 ? Integer.parseInt(ends[1].trim()) : first;
                    // Rejects more than one dash, numbers below 1 or above the slide count, and
                    // reversed ranges such as "5-2". Duplicates are kept, so "1, 1" gives {0, 0}.
                    if (ends.length > 2 || first < 1 || last > count || first > last) {
                        return null;
                    }
                    for (int number = first; number <= last; number++) {
                        // The typed numbers count from 1; the indices count from 0.
                        indices.add(Integer.valueOf(number - 1));
                    }
                }
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            for (int i = 0; i < count; i++) {
                indices.add(Integer.valueOf(i));
            }
        }
        // Empty only when "all" is chosen and the document has no slides, since each accepted list
        // part and the current choice add at least one index.
        if (indices.isEmpty()) {
            return null;
        }
        int[] result = new int[indices.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = indices.get(i).intValue();
        }
        return result;
    }

    private void print(int[] slides) {
        // The per-page value and its column count go into the settings whatever contents are
        // chosen; HandoutPrintable derives the columns from it.
        int perPage = ((Integer) perPageBox.getSelectedItem()).intValue();
        PrintSettings settings = new PrintSettings();
        settings.setInt(PrintSettings.SLIDES_PER_PAGE, perPage);
        settings.setInt(PrintSettings.SLIDES_PER_ROW, HandoutPrintable.getColumns(perPage));
        // The selected indices of the contents box and the printer box pick the entries of
        // CONTENTS and services.
        ViewerActions.printWithTask(application, CONTENTS[contentsBox.getSelectedIndex()],
                services[printerBox.getSelectedIndex()], attributes, slides, true, settings,
                ((Integer) copies.getValue()).intValue(), collate.isSelected(), false);
    }
}
