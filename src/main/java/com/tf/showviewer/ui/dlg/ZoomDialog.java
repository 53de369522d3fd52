/*
 * Builds a modal zoom dialog preset from the current view's user zoom factor and, on confirmation,
 * applies the chosen zoom through the pane's toolbar before disposing itself. The constructor
 * preselects the fixed factor button that equals the current zoom, or else the percentage choice.
 * applyZoom checks fit first, then the factor buttons, then falls back to the spinner.
 */
package com.tf.showviewer.ui.dlg;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.documentview.AbstractZoomView;
import com.tf.showviewer.ui.StandardToolBar;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * The View > Zoom dialog: picks Fit, one of the usual zoom factors or a percentage from 10 to 400,
 * and applies it to the current view through the zoom box, which then shows it.
 */
public class ZoomDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * The fixed factors, in the order their buttons appear; a current zoom is preselected only on
     * an exact match.
     */
    private static final int[] FACTORS = { 400, 200, 100, 66, 50, 33, 25 };

    private final IShowApplication application;

    private final JRadioButton fitButton;

    private final JRadioButton[] factorButtons = new JRadioButton[FACTORS.length];

    private final JRadioButton percentButton;

    private final JSpinner percent;

    public ZoomDialog(IShowApplication application) {
        super(SwingUtilities.getWindowAncestor((Component) application),
                ShowResourceManager.getDialogString("IDS_DLG_ZOOM_TITLE"), ModalityType.APPLICATION_MODAL);
        this.application = application;
        AbstractZoomView view = application.getIBasePane().getCurrentView();
        int zoom = view.getUserZoomFactor();

        JPanel choices = new JPanel(new GridLayout(0, 1));
        choices.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        ButtonGroup group = new ButtonGroup();
        fitButton = new JRadioButton(ShowResourceManager.getString("IDS_ETC_ZOOM_FITRADIO"));
        // Fit can only be chosen when the view uses the page zoom list, and it is never
        // preselected.
        fitButton.setEnabled(view.usesPageZoomList());
        group.add(fitButton);
        choices.add(fitButton);
        for (int i = 0; i < FACTORS.length; i++) {
            factorButtons[i] = new JRadioButton(FACTORS[i] + "%", FACTORS[i] == zoom);
            group.add(factorButtons[i]);
            choices.add(factorButtons[i]);
        }
        percentButton = new JRadioButton(ShowResourceManager.getDialogString("IDS_DLG_ZOOM_PERCENT"));
        group.add(percentButton);
        // The spinner starts at the current zoom clamped to 10..400, e.g. 500 gives 400 and 75
        // stays 75.
        percent = new JSpinner(new SpinnerNumberModel(Math.max(10, Math.min(400, zoom)), 10, 400, 1));
        JPanel percentRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        percentRow.add(percentButton);
        percentRow.add(percent);
        choices.add(percentRow);
        // No factor button matched the current zoom, e.g. 75, so the percentage choice is selected
        // and the group always starts with one selection.
        if (group.getSelection() == null) {
            percentButton.setSelected(true);
        }

        PrintDialog.layOut(this, choices, new JPanel(new FlowLayout(FlowLayout.RIGHT)), new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                applyZoom();
                dispose();
            }
        });
    }

    /**
     * Applies the chosen zoom to the current view and shows it in the zoom box.
     */
    private void applyZoom() {
        StandardToolBar toolBar = application.getIBasePane().getTarget();
        if (fitButton.isSelected()) {
            toolBar.setZoomToFitDocumentView(application.getIBasePane().getCurrentView());
            return;
        }
        // Starts from the spinner value; a selected factor button replaces it, e.g. the 50% button
        // gives 50 whatever the spinner shows.
        int zoom = ((Integer) percent.getValue()).intValue();
        for (int i = 0; i < FACTORS.length; i++) {
            if (factorButtons[i].isSelected()) {
                zoom = FACTORS[i];
            }
        }
        toolBar.applyZoomFactor(zoom);
    }
}
