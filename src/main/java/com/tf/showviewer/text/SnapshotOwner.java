package com.tf.showviewer.text;

/**
 * Marks the object that a {@link Snapshot} is bound to.
 */
public interface SnapshotOwner {
}
