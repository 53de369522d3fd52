package com.tf.showviewer.documentview;

/**
 * A view that converts between the document's logical units (1/1440 inch) and device pixels.
 */
public interface DocumentView {

    public int logToDeviceUnit(int logUnit);

    public int deviceToLogUnit(int deviceUnit);
}
