package com.tf.showviewer.doc.beltran.handler;

/**
 * Trackers of a selected table: the main frame and the four edge strips. The ids do not overlap
 * the {@link HitType} codes, since both are reported as hit codes.
 */
public enum TrackerType {
    Tracker_Main(20),
    Tracker_Extra_Top(21),
    Tracker_Extra_Bottom(22),
    Tracker_Extra_Left(23),
    Tracker_Extra_Right(24);

    private final int id;

    TrackerType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
