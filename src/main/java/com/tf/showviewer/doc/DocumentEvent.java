package com.tf.showviewer.doc;

import java.util.EventObject;

/**
 * A change of a show document, sent to its {@link ShowDocumentListener}s: what happened (the
 * event id and type), why (the reason) and to which slide.
 */
public class DocumentEvent extends EventObject {

    /** Event id of a change of the selected slide. */
    public static final int SELECTION_CHANGED = 1;

    private final int id;
    private final int reason;
    private final int type;
    private final Slide slide;

    /**
     * Creates an event whose type is its id.
     */
    public DocumentEvent(Object source, int id, int reason, Slide slide) {
        this(source, id, reason, id, slide);
    }

    public DocumentEvent(Object source, int id, int reason, int type, Slide slide) {
        super(source);
        this.id = id;
        this.reason = reason;
        this.type = type;
        this.slide = slide;
    }

    /**
     * Returns the kind of change: 2 and 6 a changed slide, 8 all slides, 9 a changed master or
     * layout, 10 the masters and layouts.
     */
    public int getType() {
        return type;
    }

    /**
     * Returns the slide the change is about, or null.
     */
    public Slide getSlide() {
        return slide;
    }

    public boolean isSelectionChange() {
        return id == SELECTION_CHANGED;
    }

    /**
     * Returns the event that caused this change; a document event is its own cause.
     */
    public DocumentEvent getCause() {
        return this;
    }

    /**
     * Returns the reason of the change.
     */
    public int getKind() {
        return reason;
    }
}
