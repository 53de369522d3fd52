/*
 * Opaque filler for the scrollbar corner that takes the editor background color again whenever the
 * look and feel updates.
 */
package com.tf.showviewer.documentview.editor;

import com.tf.showviewer.util.ShowCursors;

import javax.swing.JPanel;

class BackgroundPanel extends JPanel {
    final EditorPanel panel;

    BackgroundPanel(EditorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        setOpaque(true);
        setBackground(ShowCursors.getEditorBackground());
    }

}
