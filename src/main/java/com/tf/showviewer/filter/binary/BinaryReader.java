package com.tf.showviewer.filter.binary;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one value of a binary record from a byte buffer. Readers are looked up by the class of the
 * value they read.
 */
abstract class BinaryReader {

    private static final Map<Class<?>, BinaryReader> READERS = new HashMap<Class<?>, BinaryReader>();

    static {
        READERS.put(IntValue.class, new IntValueReader());
    }

    /**
     * @return the reader for values of the given class, or null
     */
    static BinaryReader getReader(Class<?> valueClass) {
        return READERS.get(valueClass);
    }

    /**
     * Reads a value that starts at offset.
     *
     * @return the value and the number of bytes it took
     */
    protected abstract ReadResult read(byte[] buffer, int offset);
}
