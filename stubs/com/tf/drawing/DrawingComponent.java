// Stand-in for the outside drawing library: a document's store of pictures, by id.
package com.tf.drawing;

import com.tf.common.imageutil.CachedImage;
import com.thinkfree.io.ByteSource;

/**
 * Holds the pictures of a document under integer ids, with reference counts. Shapes refer to them
 * by id (Shape2.getBlipFormat, FillFormat.getBlipId).
 */
public interface DrawingComponent {

    /** The picture stored under the id, or null. */
    CachedImage getImage(int idx);

    /** Stores picture data of the given image type under the id. */
    void cacheImage(int idx, int type, ByteSource data, int refcnt);

    /** The id of an equal picture already stored, or the id it is newly stored under. */
    int findOrAddImage(CachedImage image);

    int count();

    /** Stores picture data of the given image type under the id. */
    default void putImage(int idx, ByteSource data, int type, int refcnt) {
        cacheImage(idx, type, data, refcnt);
    }
}
