package com.tf.showviewer.doc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A custom show holds the slide indices, the index of the document slide.
 *
 */
public class CustomShow {

    private final String name;

    /**
     * Integer slide indices, copied from the array given to the constructor.
     */
    private final List slides;

    /**
     * Creates a slide show.
     * 
     * @param name - the name of the slide show.
     */
    public CustomShow(String name, Integer[] slideIndices) {
        // Only the name is checked; a null array throws NullPointerException at its length.
        if (name == null) {
            throw new IllegalArgumentException("The name of a custom show " +
                    "cannot be null.");
        }
        
        this.name = name;
        this.slides = new ArrayList(slideIndices.length);
        Collections.addAll(slides, slideIndices);
    }

    /**
     * Returns the name of this slide show.
     */
    public String getName() {
        return name;
    }

    public List getSlides() {
        // Read-only view; changes through it throw UnsupportedOperationException.
        return Collections.unmodifiableList(slides);
    }

    /**
     * Returns the slides count of this <code>CustomShow</code>.
     */
    public int getSlideCount() {
        return slides.size();
    }

    /**
     * Returns the slides index at the given index.
     */
    public Integer getSlideAt(int index) {
        // Throws IndexOutOfBoundsException outside 0 to getSlideCount() - 1.
        return (Integer)slides.get(index);
    }

    /**
     * Returns the string representation of this slide show.
     */
    public String toString() {
        return "CustomShow(" + name + "): " + slides;
    }

    /**
     * Check whether the given <code>Object</code> is equal to this
     * <code>CustomShow</code>.
     */
    public boolean equals(Object obj) {
        if (obj instanceof CustomShow) {
            CustomShow cs = (CustomShow) obj;
            return name.equals(cs.name) &&
                    slides.equals(cs.slides);
        }

        return false;
    }

    public int hashCode() {
        return 31 * name.hashCode() + slides.hashCode();
    }
    
}
