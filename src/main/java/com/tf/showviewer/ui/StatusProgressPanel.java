package com.tf.showviewer.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * The status bar: at the left a hint (the hovered command's description) or the progress of a
 * running task, at the right the position ("Slide 3 / 10") or the view's name.
 */
public class StatusProgressPanel extends JPanel {

    private final JPanel leftPanel = new JPanel(new BorderLayout(6, 0));

    private final JLabel messageLabel = new JLabel(" ");

    private final JProgressBar progressBar = new JProgressBar(0, 100);

    private final JLabel infoLabel = new JLabel(" ");

    public StatusProgressPanel() {
        super(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        leftPanel.setOpaque(false);
        leftPanel.add(messageLabel, BorderLayout.CENTER);
        progressBar.setPreferredSize(new Dimension(150, progressBar.getPreferredSize().height));
        progressBar.setVisible(false);
        leftPanel.add(progressBar, BorderLayout.EAST);
        infoLabel.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
        add(leftPanel, BorderLayout.CENTER);
        add(infoLabel, BorderLayout.EAST);
    }

    /**
     * Shows the position or view text at the right; null clears it.
     */
    public void setInfo(String info) {
        infoLabel.setText(info == null ? " " : info);
    }

    /**
     * Shows a hint at the left; null clears it.
     */
    public void setMessage(String message) {
        messageLabel.setText(message == null || message.length() == 0 ? " " : message);
    }

    /**
     * Shows the task's name and an empty progress bar.
     */
    public void startProgress(String taskName) {
        setMessage(taskName);
        progressBar.setValue(0);
        progressBar.setVisible(true);
    }

    /**
     * @param progress the progress of the running task, from 0 to 1
     */
    public void setProgress(float progress) {
        progressBar.setValue(Math.round(progress * 100));
    }

    /**
     * Hides the progress bar and clears the task's name.
     */
    public void completeProgress() {
        progressBar.setVisible(false);
        setMessage(null);
    }

    /**
     * @return the part that shows the hint and the progress
     */
    public JComponent getLeftPanel() {
        return leftPanel;
    }
}
