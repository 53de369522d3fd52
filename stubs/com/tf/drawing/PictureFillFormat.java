// Stand-in for the outside drawing library: a picture used as a fill.
package com.tf.drawing;

/**
 * A fill picture: its id in the document's image store and its item name.
 */
public class PictureFillFormat {
    private final int imageId;
    private final String itemName;

    public PictureFillFormat(int imageId, String itemName) {
        this.imageId = imageId;
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
