// Stand-in for the outside framework: the image conversion engine, not rebuilt; data passes unchanged.
package com.tf.xcom.image;

import com.thinkfree.io.ByteSource;

/**
 * Converts image data for drawing. This stand-in has no conversion engine: the data is handed
 * back as it is, and the drawing code decodes the formats the JDK reads.
 */
public final class ImageConverter {

    private ImageConverter() {
    }

    /**
     * @param data image data
     * @param type its format
     * @return the data to keep for the image (here the same data)
     */
    public static ByteSource convert(ByteSource data, int type) {
        return data;
    }
}
