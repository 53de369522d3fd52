/*
 * Runnable that hands its slide to loadImage on whatever SlideImageCache2.sorterOf returns for the
 * owner, and skips the call when that is null.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.Slide;

class EvictImageTask implements Runnable {
	
	private Slide node = null;
	final SlideImageCache2 owner;

	EvictImageTask(SlideImageCache2 owner, Slide node) {
		this.owner = owner;
		this.node = node;
	}
	
	public void run() {
		if (SlideImageCache2.sorterOf(owner) != null)
			SlideImageCache2.sorterOf(owner).loadImage(node);
	}

}
