/*
 * Decodes four little-endian bytes at an offset into an IntValue.
 */
package com.tf.showviewer.filter.binary;

/**
 * Reads a little-endian 32-bit integer.
 */
class IntValueReader extends BinaryReader {

    @Override
    protected ReadResult read(byte[] buffer, int offset) {
        // Masking stops sign extension: 01 00 00 00 gives 1, and FF FF FF FF gives -1.
        int value = (buffer[offset] & 0xFF) | (buffer[offset + 1] & 0xFF) << 8
                | (buffer[offset + 2] & 0xFF) << 16 | (buffer[offset + 3] & 0xFF) << 24;
        return ReadResult.of(new IntValue(Integer.valueOf(value)), 4);
    }
}
