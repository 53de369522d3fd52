/*
 * Holds a run of text as a tree node under the fixed name "#text". Cloning builds a new text node
 * directly and copies the value through the shared cloneValue helper. Equality adds a text
 * comparison to the inherited name-and-value check.
 */
package com.tf.showviewer.doc.anim;

public class DocTextNode extends DocNode {

	public static final String TEXT_NODE_NAME = "#text";
	
	private String text;
	
	public DocTextNode(final String text) {
		super(TEXT_NODE_NAME);
		this.text = text;
	}
	
	public String getText() {
		return this.text;
	}
	
	@Override
	public Object clone() {
		final DocTextNode clone = new DocTextNode(this.text);
		clone.setValue(cloneValue(this.value));
		return clone;
	}
	
	@Override
	public boolean equals(final Object obj) {
		boolean equals = false;
		if (obj instanceof DocTextNode) {
			final DocTextNode node = (DocTextNode) obj;
			equals =  super.equals(node) && this.text.equals(node.text);
		}
		return equals;
	}
	
	@Override
	public String toString() {
		return this.text;
	}
}
