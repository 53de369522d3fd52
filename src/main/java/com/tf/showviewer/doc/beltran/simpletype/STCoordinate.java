/*
 * Wraps a Long coordinate kept within an inclusive range of plus or minus 27273042316900. The
 * constructor is private, so valueOf and the Min and Max constants are the only sources of
 * instances.
 */
package com.tf.showviewer.doc.beltran.simpletype;

public class STCoordinate {

    private static final Long MIN_VALUE = new Long(-27273042316900L);    // EMU 좌표 범위
    private static final Long MAX_VALUE = new Long(27273042316900L);

    public static final STCoordinate Min = new STCoordinate(MIN_VALUE);
    public static final STCoordinate Max = new STCoordinate(MAX_VALUE);

    private Long value;

    private STCoordinate(Long value) {
        this.value = value;
    }

    public static STCoordinate valueOf(Integer value) {
        // Every int fits the range, so only a null Integer can fail here, when it is unboxed.
        return valueOf((long) value);
    }

    public static STCoordinate valueOf(Long value) {
        // Both bounds are inclusive, so 27273042316900 passes and 27273042316901 throws
        // IllegalArgumentException. A null argument throws NullPointerException when unboxed.
        if (value >= MIN_VALUE && value <= MAX_VALUE) {
            return new STCoordinate(value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public Long getValue() {
        return value;
    }

    public STCoordinate copy() {
        return valueOf(value);
    }

    public String toString() {
        return value.toString();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof STCoordinate)) {
            return false;
        }
        STCoordinate u = (STCoordinate) obj;

        if (value.equals(u.getValue()) == false) {
            return false;
        }
        return true;
    }
}
