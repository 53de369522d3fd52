package com.tf.showviewer.doc.anim;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

/**
 * A node unit of animation data hierarchical tree structure.
 */
public abstract class DocNode implements Cloneable {
	
	/** the node name. */
	protected final String name;

	protected Object value;

	/**
	 * Creates a node with the name.
	 * @param name  the node's name. cannot be null.
	 */
	protected DocNode(final String name) {
		// A null name is rejected here, so equals and toString can use name without a null check.
		if (name == null)
			throw new IllegalArgumentException("Node name should be specified.");
		this.name = name;
	}

	public String getName2() {
		return name;
	}

	public Object getValue() {
		return this.value;
	}

	public void setValue(final Object value) {
		this.value = value;
	}

	@Override
	public Object clone() {
		// createInstance returns null when reflection fails, and clone then returns null instead
		// of throwing.
		final DocNode clone = this.createInstance();
		if (clone != null) {
			clone.setValue(cloneValue(this.value));
		}
		return clone;
	}

	/**
	 * create a copy instance of this class. the default implementation use reflection.
	 * but, this encourages the subclass to override this function if it's needed.
	 * @return a copy instance of this class.
	 */
	protected DocNode createInstance() {
		DocNode ret = null;
		try {
			// The default copy needs a public constructor that takes a single String. That String
			// is the node name.
			ret = this.getClass().getConstructor(String.class).newInstance(this.name);
		} catch (final Exception e) {
			ret = null;
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}
		return ret;
	}
	
	protected static Object cloneValue(final Object val) {
		Object clone = val;
		// A Cloneable value is copied through its public clone method. If that call fails, the
		// copy shares the original value object.
		if (val instanceof Cloneable) {
			try {
				clone = val.getClass().getMethod("clone").invoke(val);
			} catch (final Exception e) {
				DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
			}
		}
		return clone;
	}
	
	/**
	 * Compares the name and value of this node with specified object.
	 * @param obj  object to compare with this.
	 * @return <code>true</code> if the object is a node with equal name and value.
	 */
	@Override
	public boolean equals(final Object obj) {
		boolean equals = false;
		if (obj instanceof DocNode) {
			final DocNode node = (DocNode) obj;
			if (this.name.equals(node.name)) {
				// A null value is equal only to another null value.
				equals = (this.value == null ? node.value == null : this.value.equals(node.value)); 
			}
		}
		return equals;
	}
	
	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder(this.getClass().getName())
				.append("("+this.name);
		if (this.value != null) {
			s.append("|"+this.value.toString());
		}
		s.append(")");
		return s.toString();
	}
}
