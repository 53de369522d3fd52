// Stand-in for the outside framework: an unchanging sequence of bytes that can be read many times.
package com.thinkfree.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

/**
 * An unchanging sequence of bytes, such as the data of an image, that can be read many times.
 */
public final class ByteSource {

    private final byte[] bytes;

    private ByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * @param bytes the bytes; the array is used as it is and must not change afterwards
     * @return a source of those bytes
     */
    public static ByteSource fromBytes(byte[] bytes) {
        return new ByteSource(bytes);
    }

    public int length() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    /** @return a new stream reading the bytes from the start */
    public InputStream openStream() {
        return new ByteArrayInputStream(bytes);
    }

    /** @return whether the other source holds the same bytes */
    public boolean contentEquals(ByteSource other) {
        return Arrays.equals(bytes, other.bytes);
    }
}
