package com.tf.showviewer.doc;

import com.tf.showviewer.text.ChangeSource;
import com.tf.showviewer.text.StyledText;

/**
 * Objects that can style runs of text (retrieving and applying)
 */
public interface TextStyler {
    
    /**
     * Sets the style aspects of the source onto the style of the target.
     */
    ChangeSource applyStyle(StyledText target, int StyleFlags, ChangeSource source);
    
    /**
     * Retrieves the style of the given text object.
     */
    ChangeSource getStyle(StyledText target, int suffixes);
}
