package com.tf.showviewer.doc.drawingmodel;

import com.tf.drawing.ShapeTextSource;
import com.tf.showviewer.text.StyledTextDocument;

/**
 * The text box of a shape: its styled text. A shape holds it under Shape2.TEXT_KEY.
 */
public class DrawingModelTextbox implements ShapeTextSource {

    private final StyledTextDocument document;

    public DrawingModelTextbox(StyledTextDocument document) {
        this.document = document;
    }

    public StyledTextDocument getStyledDocument() {
        return document;
    }
}
