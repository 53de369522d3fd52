// Stand-in for the outside framework: tells the format of image data from its first bytes.
package com.tf.common.imageutil.util;

import com.thinkfree.io.ByteSource;

/**
 * Tells the format of image data from its first bytes. The formats are numbered as everywhere
 * in the framework: 0 unknown, 1 JPEG, 2 EMF, 3 GIF, 4 PNG, 5 BMP, 6 TIFF, 7 PICT, 10 WMF. EMF
 * and WMF data may come compressed with zlib (first byte 0x78), which is not detected here.
 */
public final class ImageTypeDetector {

    public static final int UNKNOWN = 0;
    public static final int JPEG = 1;
    public static final int EMF = 2;
    public static final int GIF = 3;
    public static final int PNG = 4;
    public static final int BMP = 5;
    public static final int TIFF = 6;
    public static final int PICT = 7;
    public static final int WMF = 10;

    private ImageTypeDetector() {
    }

    /**
     * @param data image data
     * @return the format of the data
     */
    public static int detectType(ByteSource data) {
        if (startsWith(data, 0, 0xFF, 0xD8, 0xFF)) {
            return JPEG;
        }
        if (startsWith(data, 0, 0x89, 'P', 'N', 'G')) {
            return PNG;
        }
        if (startsWith(data, 0, 'G', 'I', 'F', '8')) {
            return GIF;
        }
        if (startsWith(data, 0, 'B', 'M')) {
            return BMP;
        }
        if (startsWith(data, 0, 'I', 'I', 42, 0) || startsWith(data, 0, 'M', 'M', 0, 42)) {
            return TIFF;
        }
        if (startsWith(data, 0, 1, 0, 0, 0) && startsWith(data, 40, ' ', 'E', 'M', 'F')) {
            return EMF;
        }
        if (startsWith(data, 0, 0xD7, 0xCD, 0xC6, 0x9A) || startsWith(data, 0, 1, 0, 9, 0)
                || startsWith(data, 0, 2, 0, 9, 0)) {
            return WMF;
        }
        if (data.length() > 522 && (startsWith(data, 522, 0x00, 0x11, 0x02, 0xFF)
                || startsWith(data, 522, 0x11, 0x01))) {
            return PICT;
        }
        return UNKNOWN;
    }

    private static boolean startsWith(ByteSource data, int offset, int... expected) {
        if (data.length() < offset + expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if ((data.byteAt(offset + i) & 0xFF) != expected[i]) {
                return false;
            }
        }
        return true;
    }
}
