package com.tf.showviewer.common.image;

/**
 * Where one image lies in a TempFileImageStore: the file number, the image type, and the byte
 * offset and length in that file.
 */
class StoreEntry {

    final int fileNumber;

    final int type;

    final long offset;

    final long length;

    StoreEntry(int fileNumber, int type, long offset, long length) {
        this.fileNumber = fileNumber;
        this.type = type;
        this.offset = offset;
        this.length = length;
    }
}
