package com.tf.showviewer.filter.event;

import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;

/**
 * The progress of reading a presentation: the document, or a slide with its index.
 */
public class ShowViewEvent extends ShowFilterEvent {

    private final ShowDocument document;

    private final int progress;

    private int slideCount = -1;

    public ShowViewEvent(int type, ShowDocument document) {
        super(type, null);
        this.document = document;
        this.progress = -1;
    }

    public ShowViewEvent(int type, Slide slide, int progress) {
        super(type, slide);
        this.document = null;
        this.progress = progress;
    }

    /**
     * @return the document, for events about the whole document
     */
    public ShowDocument getDocument() {
        return document;
    }

    /**
     * @return the zero-based index of the slide read, or -1
     */
    public int getProgress() {
        return progress;
    }

    public void setSlideCount(int slideCount) {
        this.slideCount = slideCount;
    }

    /**
     * @return the slide count the package announces, or -1 when unknown
     */
    public int getSlideCount() {
        return slideCount;
    }
}
