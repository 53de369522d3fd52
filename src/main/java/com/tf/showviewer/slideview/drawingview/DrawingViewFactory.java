package com.tf.showviewer.slideview.drawingview;

import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.slideview.beltranview.BeltranTableView;
import com.tf.showviewer.text.CellFormat;

/**
 * A view container that makes the text views of table cells for the tables shown in it.
 */
public interface DrawingViewFactory {

    /**
     * Returns the text view of the cell, or null when the cell has no text.
     */
    CellFormat createTableCellView(TableCell cell, BeltranTableView tableView);
}
