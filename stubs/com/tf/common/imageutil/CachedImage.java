// Stand-in for the outside framework: image data with its format, decoded when it is drawn.
package com.tf.common.imageutil;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import com.thinkfree.io.ByteSource;

/**
 * Image data with its format (see {@link com.tf.common.imageutil.util.ImageTypeDetector}). The
 * picture is decoded on first use and kept until {@link #flush()}.
 */
public class CachedImage {

    private final ByteSource data;
    private final int type;
    private Image image;

    public CachedImage(ByteSource data, int type) {
        this.data = data;
        this.type = type;
    }

    public ByteSource getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    /**
     * @return the decoded picture, or {@code null} when its format cannot be decoded here (such
     *         as a metafile)
     * @throws IOException when the data cannot be read
     */
    public synchronized Image getImage() throws IOException {
        if (image == null) {
            try (InputStream in = data.openStream()) {
                image = ImageIO.read(in);
            }
        }
        return image;
    }

    /** Drops the decoded picture; the data stays. */
    public synchronized void flush() {
        if (image != null) {
            image.flush();
            image = null;
        }
    }
}
