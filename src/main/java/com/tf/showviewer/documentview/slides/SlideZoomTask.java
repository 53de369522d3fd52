package com.tf.showviewer.documentview.slides;

/**
 * Runnable that applies a zoom factor to a slide document view.
 */
class SlideZoomTask implements Runnable {
  /**
   * The zoom is fixed when the task is created. run applies that value to the owner whenever it
   * executes.
   */
  final int zoomFactor;
  final SlideDocumentView owner;

  SlideZoomTask(SlideDocumentView owner, int zoomFactor) {
    this.owner = owner;
    this.zoomFactor = zoomFactor;
  }

  public void run() {
    owner.setZoomFactor(zoomFactor);
  }
}
