/*
 * Marks a drag point on the editor view while the vertical scrollbar is pressed, converting the
 * press point into view coordinates, and clears it after repainting on release.
 */
package com.tf.showviewer.documentview.editor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DragPointListener extends MouseAdapter {
    final EditorPanel panel;

    DragPointListener(EditorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        panel.editorView.setDragPoint(
                SwingUtilities.convertPoint(panel.verticalBar, e.getPoint(), panel.editorView));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        panel.editorView.repaint();
        panel.editorView.setDragPoint(null);
    }
}
