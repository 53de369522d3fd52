package com.tf.showviewer.doc.drawingmodel;

/**
 * The media of a media shape: its id in the document's media manager, -1 for none yet.
 */
public class MediaShapeModel {

    private int mediaId = -1;

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }
}
