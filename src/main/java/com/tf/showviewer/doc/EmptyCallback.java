package com.tf.showviewer.doc;

import com.tf.showviewer.common.ShowCallback;

/**
 * Declares no members of its own beyond implementing ShowCallback.
 */
public class EmptyCallback implements ShowCallback {
}
