/*
 * Contract for int-keyed image caches: releasing an image against a list of slides, clearing,
 * flushing one image, gathering the keys a slide uses, and iterating keys.
 */
package com.tf.showviewer.common.image;

import com.tf.drawing.DrawingComponent;
import com.tf.showviewer.doc.Slide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public interface ImageCache extends DrawingComponent {
    public boolean releaseImage(int idx, ArrayList slides);
    public void clearAll();
    public void flushImage(int idx);
    public LinkedList collectUsedKeys(Slide slide);
    public Iterator keyIterator();
}
