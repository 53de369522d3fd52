// Stand-in for the outside framework: the dialog that chooses printer, pages and copies for a print job.
package com.tf.common.dlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * A modal dialog that chooses the printer, the pages and the number of copies of a print job.
 * Its choice is a map of print options:
 * <ul>
 * <li>{@link #PRINTER}: the printer's name (String);</li>
 * <li>{@link #PAGES}: the pages to print, counted from 0 (int[]);</li>
 * <li>{@link #COPIES}: the number of copies (Integer).</li>
 * </ul>
 */
public class PrintRangeDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    public static final String PRINTER = "printer";
    public static final String PAGES = "pages";
    public static final String COPIES = "copies";

    private final JComboBox<Object> printerBox;
    private final JRadioButton allButton = new JRadioButton("All", true);
    private final JRadioButton currentButton = new JRadioButton("Current slide");
    private final JRadioButton pagesButton = new JRadioButton("Slides:");
    private final JTextField pagesField = new JTextField(12);
    private final JSpinner copiesSpinner = new JSpinner(new SpinnerNumberModel(1, 1, 999, 1));
    private final int current;
    private final int total;
    private final int maxPage;
    private boolean approved;

    private PrintRangeDialog(Frame owner, String printer, Vector printers, Dimension pageSize, int current,
            int total, int maxPage) {
        super(owner, "Print", true);
        this.current = current;
        this.total = total;
        this.maxPage = maxPage;
        printerBox = new JComboBox<>(printers.toArray());
        printerBox.setSelectedItem(printer);

        ButtonGroup range = new ButtonGroup();
        range.add(allButton);
        range.add(currentButton);
        range.add(pagesButton);
        pagesField.setToolTipText("For example 1-3, 5");
        pagesField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent e) {
                pagesButton.setSelected(true);
            }
        });

        JPanel printerPanel = new JPanel(new BorderLayout(6, 6));
        printerPanel.add(new JLabel("Printer:"), BorderLayout.WEST);
        printerPanel.add(printerBox, BorderLayout.CENTER);
        if (pageSize != null) {
            printerPanel.add(new JLabel(String.format("Slide size: %.2f x %.2f in",
                    pageSize.width / 1440.0, pageSize.height / 1440.0)), BorderLayout.SOUTH);
        }

        JPanel rangePanel = new JPanel(new GridLayout(0, 1));
        rangePanel.setBorder(BorderFactory.createTitledBorder("Print range"));
        rangePanel.add(allButton);
        rangePanel.add(currentButton);
        JPanel pagesRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        pagesRow.add(pagesButton);
        pagesRow.add(pagesField);
        rangePanel.add(pagesRow);

        JPanel copiesPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        copiesPanel.add(new JLabel("Copies:"));
        copiesPanel.add(copiesSpinner);

        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            approved = true;
            setVisible(false);
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> setVisible(false));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getRootPane().setDefaultButton(ok);

        JPanel content = new JPanel(new BorderLayout(8, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(printerPanel, BorderLayout.NORTH);
        content.add(rangePanel, BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        south.add(copiesPanel, BorderLayout.WEST);
        south.add(buttons, BorderLayout.SOUTH);
        content.add(south, BorderLayout.SOUTH);
        setContentPane(content);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Shows the dialog and waits until the user closes it.
     *
     * @param owner the frame the dialog belongs to, or {@code null}
     * @param printer the printer chosen first
     * @param printers the names of the printers to choose from
     * @param pageSize the slide size in 1/1440 inch, shown to the user, or {@code null}
     * @param current the number of the current slide (from 1)
     * @param total the number of slides
     * @param maxPage the highest page number that may be asked for
     * @return the closed dialog, to read the choice from
     */
    public static PrintRangeDialog showDialog(Frame owner, String printer, Vector printers, Dimension pageSize,
            int current, int total, int maxPage) {
        PrintRangeDialog dialog = new PrintRangeDialog(owner, printer, printers, pageSize, current, total, maxPage);
        dialog.setVisible(true);
        dialog.dispose();
        return dialog;
    }

    /** @return whether the user chose to print */
    public boolean isApproved() {
        return approved;
    }

    /**
     * @return the chosen print options
     * @throws NumberFormatException when the typed pages are not a list of numbers and ranges
     *         (such as "1-3, 5") within the slides
     */
    public HashMap<String, Object> getPrintOptions() {
        int[] pages;
        if (currentButton.isSelected()) {
            pages = new int[] {current - 1};
        } else if (pagesButton.isSelected()) {
            pages = parsePages(pagesField.getText(), Math.min(total, maxPage));
        } else {
            pages = allPages(total);
        }
        return options((String) printerBox.getSelectedItem(), pages, (Integer) copiesSpinner.getValue());
    }

    /**
     * @param printer the printer's name
     * @param pageEnd one past the number of the last page to print: pages 1 to pageEnd - 1 are printed
     * @return the options for one copy of those pages
     */
    public static HashMap<String, Object> createDefaultOptions(String printer, int pageEnd) {
        return options(printer, allPages(pageEnd - 1), 1);
    }

    private static HashMap<String, Object> options(String printer, int[] pages, int copies) {
        HashMap<String, Object> options = new HashMap<>();
        options.put(PRINTER, printer);
        options.put(PAGES, pages);
        options.put(COPIES, copies);
        return options;
    }

    private static int[] allPages(int count) {
        int[] pages = new int[Math.max(0, count)];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = i;
        }
        return pages;
    }

    /** Reads "1-3, 5" as the pages 0, 1, 2 and 4 (counted from 0). */
    private static int[] parsePages(String text, int last) {
        List<Integer> pages = new ArrayList<>();
        for (String part : text.split(",")) {
            String[] bounds = part.split("-", -1);
            if (bounds.length > 2) {
                throw new NumberFormatException("Not a page range: " + part);
            }
            int from = Integer.parseInt(bounds[0].trim());
            int to = bounds.length == 2 ? Integer.parseInt(bounds[1].trim()) : from;
            if (from < 1 || to > last || from > to) {
                throw new NumberFormatException("Pages out of range: " + part);
            }
            for (int page = from; page <= to; page++) {
                pages.add(page - 1);
            }
        }
        return pages.stream().mapToInt(Integer::intValue).toArray();
    }
}
