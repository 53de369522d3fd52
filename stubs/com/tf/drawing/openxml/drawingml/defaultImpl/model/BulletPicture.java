// Stand-in for the outside drawing library: a picture bullet (a:buBlip).
package com.tf.drawing.openxml.drawingml.defaultImpl.model;

import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;

/**
 * A bullet drawn as a picture.
 */
public class BulletPicture {
    private final PictureContext blip = new PictureContext();

    /** The picture (a:blip), filled while the element is read; its embed id names the image part. */
    public PictureContext getBlip() {
        return blip;
    }
}
