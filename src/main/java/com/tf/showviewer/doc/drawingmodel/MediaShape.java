package com.tf.showviewer.doc.drawingmodel;

import com.tf.showviewer.mediasupport.MediaType;

/**
 * A shape that plays a sound or a video: it shows a picture (the video's first frame or a
 * speaker) and refers to its media by id.
 */
public class MediaShape extends ExtendedShape {

    private MediaType mediaType;

    private final MediaShapeModel model = new MediaShapeModel();

    private Integer hyperlinkId;

    private boolean autoStart;

    public MediaShape() {
    }

    public MediaShape(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isAudio() {
        return mediaType == MediaType.Audio;
    }

    public boolean isVideo() {
        return mediaType == MediaType.Video;
    }

    public MediaShapeModel getModel() {
        return model;
    }

    /**
     * Sets the id of the media in the document's media manager.
     */
    public void setMediaId(Integer mediaId) {
        model.setMediaId(mediaId.intValue());
    }

    /**
     * Returns the id of the shape's link in the document's table of hyperlinks, or null.
     */
    public Integer getHyperlinkId() {
        return hyperlinkId;
    }

    public void setHyperlinkId(Integer hyperlinkId) {
        this.hyperlinkId = hyperlinkId;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
