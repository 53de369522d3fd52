package com.tf.showviewer.text;

import javax.swing.event.ChangeListener;

/**
 * A named attribute set that notifies registered ChangeListeners when it changes.
 */
public interface ChangeSource extends MutableAttributeSet {
// source of ChangeEvent -- register ChangeListeners to get notified of changes.
    public String getName();
    public void addChangeListener(ChangeListener l);
    public void removeChangeListener(ChangeListener l);
}
