// Stand-in for the outside drawing library: reads the shapes of a binary drawing stream.
package com.tf.drawing.filter;

import com.tf.drawing.Shape2;

/**
 * Reads shapes through a RecordConverter.
 */
public class DrawingFilter {
    protected RecordConverter recordConverter;

    public DrawingFilter(RecordConverter converter) {
        this.recordConverter = converter;
    }

    public RecordConverter getConverter() {
        return recordConverter;
    }

    /** Hands the client text box record (0xF00D) of a shape container to the converter. */
    public void readClientTextbox(ContainerRecord shapeRecord, Shape2 shape) {
        DrawingRecord textbox = shapeRecord.findChild(0xF00D);
        if (textbox != null && shape != null) {
            recordConverter.applyClientData(textbox, shape);
        }
    }
}
