// Stand-in for the outside framework: converts times to the FILETIME count of document properties.
package com.tf.ole.property;

import java.util.Date;

/**
 * Converts times to FILETIME values: the count of 100-nanosecond intervals since
 * 1601-01-01 00:00 UTC, as document properties store them.
 */
public final class PropertyTimeConverter {

    /** Milliseconds from 1601-01-01 to 1970-01-01. */
    private static final long EPOCH_DIFFERENCE_MILLIS = 11644473600000L;

    private PropertyTimeConverter() {
    }

    public static long toFileTime(Date date) {
        return (date.getTime() + EPOCH_DIFFERENCE_MILLIS) * 10000L;
    }
}
