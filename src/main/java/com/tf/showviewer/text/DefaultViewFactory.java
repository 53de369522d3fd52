package com.tf.showviewer.text;

import com.tf.showviewer.text.view.TextShapeView;
import com.tf.showviewer.text.view.ViewFactory;

/**
 * Makes a text shape view for a range of a document.
 */
public class DefaultViewFactory implements ViewFactory {

    public TextShapeView create(TextRange range) {
        return new TextShapeView(range);
    }
}
