package com.tf.showviewer.mediasupport;

import com.tf.showviewer.doc.drawingmodel.MediaShape;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The media of a document's media shapes, by id (the id of the media's link in the document's
 * table of hyperlinks): the shape, the media file's address and its loader once started.
 */
public class MediaManager {

    private final Map<Integer, Media> media = new HashMap<Integer, Media>();

    private static class Media {
        final URI uri;
        MediaLoader loader;

        Media(URI uri) {
            this.uri = uri;
        }
    }

    /**
     * Registers the media of a shape under the id.
     */
    public void addMedia(Integer id, MediaShape shape, URI uri) {
        media.put(id, new Media(uri));
    }

    /**
     * Registers a loader that already plays the shape's media, under the shape's link id.
     */
    public void attachMedia(MediaShape shape, MediaLoader loader) {
        Media entry = new Media(null);
        entry.loader = loader;
        media.put(shape.getHyperlinkId(), entry);
    }

    /**
     * Returns the loader of the media under the id, starting it on first use; null when no media
     * is registered under the id or it has no file.
     */
    public MediaLoader getLoader(Integer id) {
        Media entry = media.get(id);
        if (entry == null) {
            return null;
        }
        if (entry.loader == null && entry.uri != null) {
            entry.loader = new MediaLoader(entry.uri.toString());
            entry.loader.start();
        }
        return entry.loader;
    }
}
