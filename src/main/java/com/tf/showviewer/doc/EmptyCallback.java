package com.tf.showviewer.doc;

/**
 * Declares no members of its own beyond implementing Callback.
 */
public class EmptyCallback implements Callback {
}
