/*
 * Fills the lower-right corner of the outline scroll pane, reapplying opacity and the panel
 * background colour on each look-and-feel update.
 */
package com.tf.showviewer.documentview.outline;

import com.tf.showviewer.util.ShowCursors;

import javax.swing.JPanel;

class OutlineCorner extends JPanel {
  final OutlineView view;

  OutlineCorner(OutlineView newView) {
    super();
    view = newView;
  }

  @Override
  public void updateUI() {
    super.updateUI();

    setOpaque(true);

    setBackground(ShowCursors.getPanelBackground());
  }
}
