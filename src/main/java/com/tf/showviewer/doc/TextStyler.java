package com.tf.showviewer.doc;

import com.tf.showviewer.text.ChangeSource;
import com.tf.showviewer.text.TextStyleType;

/**
 * Objects that can style runs of text (retrieving and applying)
 */
public interface TextStyler {
    
    /**
     * Sets the style aspects of the source onto the style of the target.
     */
    ChangeSource applyStyle(TextStyleType target, int StyleFlags, ChangeSource source);
    
    /**
     * Retrieves the style of the given text object.
     */
    ChangeSource getStyle(TextStyleType target, int suffixes);
}
