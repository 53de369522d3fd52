// Stand-in for the outside drawing library: the picture of a shape.
package com.tf.drawing;

/**
 * Refers to a picture in the document's image store (DrawingComponent) by its id; -1 for none.
 */
public class ImageFormat extends ShapeProperties {
    private int imageId = -1;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
