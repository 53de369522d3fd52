package com.tf.showviewer.filter.util;

import com.tf.showviewer.filter.binary.record.BinaryRecord;

/**
 * Helpers of the filters.
 */
public final class Util {

    private Util() {
    }

    /**
     * @param type the record type, e.g. 2005 for the font collection
     * @return a new empty record of that type
     */
    public static BinaryRecord createBiffRecord(int type) {
        return new BinaryRecord(type);
    }
}
