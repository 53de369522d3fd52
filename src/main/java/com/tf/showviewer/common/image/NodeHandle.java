/*
 * Holds one slide and reads its timestamp on demand; getTimestamp needs a non-null slide.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.Slide;

public class NodeHandle {
	private Slide node = null;
	
	public NodeHandle(Slide node) {
		this.node = node;
	}
	
	public Slide getNode() {
		return node;
	}
	
	public int getTimestamp() {
		return node.getTimestamp();
	}
}
