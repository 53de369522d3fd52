/*
 * Contract for supplying per-slide AWT images in regular, preview and original forms, checking and
 * evicting them, and driving a load run that can be started, stopped, paused and resumed.
 */
package com.tf.showviewer.common.image;

import com.tf.showviewer.doc.Slide;

import java.awt.Image;
import java.util.LinkedList;
import java.util.List;

public interface ImageProvider {

    Image getImage(Slide slide);

    Image getPreviewImage(Slide slide);

    Image getOriginalImage(Slide slide);

    void evictImage(Slide slide);

    boolean hasImage(Slide slide);

    void loadImages(String fileName, LinkedList nodeList, boolean jepg);

    void evictImages(List nodeList);

    void prepareImage(Slide node);

    void startLoading();

    void stopLoading();

    void pauseLoading();

    void resumeLoading();
}
