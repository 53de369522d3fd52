// Stand-in for the outside framework: unpacks zlib-compressed data and names stored paths for display.
package com.tf.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.zip.InflaterInputStream;

import com.thinkfree.io.ByteSource;

/**
 * Unpacks data stored compressed with zlib (such as the metafile pictures of binary documents).
 */
public final class StreamUnpacker {

    private StreamUnpacker() {
    }

    /**
     * @param packed zlib data (its first byte is 0x78)
     * @return the unpacked data
     * @throws IOException when the data is not valid zlib data
     */
    public static ByteSource unpack(ByteSource packed) throws IOException {
        try (InputStream in = new InflaterInputStream(packed.openStream())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(packed.length() * 3);
            in.transferTo(out);
            return ByteSource.fromBytes(out.toByteArray());
        }
    }

    /**
     * @param path a stored file path or {@code file:} URI
     * @return the text to show for it: a {@code file:} URI as its decoded path, anything else as it is
     */
    public static String toDisplayName(String path) {
        if (path.regionMatches(true, 0, "file:", 0, 5)) {
            try {
                return new java.io.File(URI.create(path)).getPath();
            } catch (IllegalArgumentException e) {
                return path;
            }
        }
        return path;
    }
}
