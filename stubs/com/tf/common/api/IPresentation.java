// Stand-in for the outside framework: the host's view of an open presentation.
package com.tf.common.api;

/**
 * An open presentation as the host program sees it. Slides are counted from 0.
 */
public interface IPresentation extends IDocument {

    void setSpreadMethod(int spreadMethod);

    int getSlideCount();

    boolean insertSlide(int index, int insertType);

    void removeSlide(int index);

    ISelection getSlideSelection(int index);

    void activateSlide(int index);

    /** Starts the slide show. */
    void slideShow();
}
