// Stand-in for the outside drawing library: what the tag handlers of a drawing object's DrawingML share.
package com.tf.drawing.openxml.drawingml.defaultImpl.im.picture;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.elementholder.ElementHolder;

import java.util.function.Function;

/**
 * Shared by the tag handlers of a drawing object: its model and the way to load the picture of a
 * relationship id (r:embed) into the document's image store.
 */
public class PictureElementHolder extends ElementHolder {
    private final Function<String, Integer> imageLoader;

    /**
     * @param model the drawing object
     * @param imageLoader loads the image of a relationship id and gives its id in the image store
     *            (null or -1 when it cannot be loaded); null when no package is at hand, and then
     *            pictures keep only their relationship id
     */
    public PictureElementHolder(PictureElementModel model, Function<String, Integer> imageLoader) {
        super(model);
        this.imageLoader = imageLoader;
    }

    /** The image store id of the picture with the given relationship id, or -1. */
    public int loadImage(String embedId) {
        Integer id = imageLoader == null || embedId == null ? null : imageLoader.apply(embedId);
        return id == null ? -1 : id.intValue();
    }
}
