package com.tf.showviewer.common.image;

import com.tf.io.DocumentSource;

import javax.imageio.ImageIO;

/**
 * Prepares the decoding of a document's pictures.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    /**
     * Called before a document is read from the source: pictures are decoded in memory, without
     * the cache files ImageIO would otherwise write for streams.
     */
    public static void load(DocumentSource source) {
        ImageIO.setUseCache(false);
    }
}
