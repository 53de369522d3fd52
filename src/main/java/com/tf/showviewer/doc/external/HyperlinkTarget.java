package com.tf.showviewer.doc.external;

import com.tf.showviewer.doc.anim.CTHyperlink;

/**
 * A hyperlink read from a document: it jumps to its target address or slide, or runs its action.
 */
public class HyperlinkTarget extends HyperlinkBase {

    private static final String MEDIA_ACTION = "ppaction://media";

    private final CTHyperlink hyperlink;

    public HyperlinkTarget(CTHyperlink hyperlink) {
        this.hyperlink = hyperlink;
    }

    /**
     * True for the link that only starts the media of a media shape.
     */
    public boolean isMediaLink() {
        return MEDIA_ACTION.equals(hyperlink.getAction());
    }
}
