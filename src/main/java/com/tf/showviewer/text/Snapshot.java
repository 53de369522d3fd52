/*
 * A mutable record of a start-to-end range, its attributes, a changed flag and an owner.
 */
package com.tf.showviewer.text;

public class Snapshot {
    public int start;
    public int end;
    public AttributeSet attributes;
    public boolean changed;
    
    final SnapshotOwner owner;
    
    public Snapshot(SnapshotOwner owner) {
        this.owner = owner;
    }
}
