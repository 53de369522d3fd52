package com.tf.showviewer.documentview.outline;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

public class OutlineWheelListener implements MouseWheelListener {

  private OutlineView target;
  final OutlineView view;

  public OutlineWheelListener(OutlineView view, OutlineView target) {
    this.view = view;
    this.target = target;
  }

  /**
   * Invoked when the mouse wheel is rotated. With the control key held
   * down this zooms the target view.
   * 
   * @see MouseWheelEvent
   */
  public void mouseWheelMoved(MouseWheelEvent mwe) {
    // Only the sign of the rotation is used. A three-notch rotation makes one zoom call, and a
    // zero rotation counts as zoom in.
    int clicks = mwe.getWheelRotation() > 0 ? 1 : -1;
    // Without the control key the wheel event is not handled here.
    if(mwe.isControlDown()) {
      if(clicks > 0) {
        target.zoomOut();
      } else {
        target.zoomIn();
      }
      return;
    }
  }
}
