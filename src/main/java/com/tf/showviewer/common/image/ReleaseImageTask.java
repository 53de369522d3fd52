/*
 * Runnable that passes its slide to loadImage on whatever SlideImageHelper.getImageCache returns
 * for the owner, and does nothing when that is null.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.Slide;

class ReleaseImageTask implements Runnable {
    
    private Slide node = null;
    final SlideImageHelper owner;
    
    ReleaseImageTask(SlideImageHelper owner, Slide node) {
        this.owner = owner;
        this.node = node;
    }
    
    public void run() {
        if (SlideImageHelper.getImageCache(owner) != null)
            SlideImageHelper.getImageCache(owner).loadImage(node);
    }

}
