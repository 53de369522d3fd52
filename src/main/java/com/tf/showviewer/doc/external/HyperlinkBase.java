package com.tf.showviewer.doc.external;

/**
 * A link that a document keeps in its table of hyperlinks: a web or slide target, a linked
 * media file or an embedded sound. Shapes and text runs refer to it by its id in that table.
 */
public abstract class HyperlinkBase {
}
