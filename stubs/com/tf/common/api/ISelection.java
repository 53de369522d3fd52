// Stand-in for the outside framework: the host's view of a selection in a document.
package com.tf.common.api;

import java.util.ArrayList;

/**
 * A selection in a document as the host program sees it: ranges with formulas and values.
 */
public interface ISelection {

    void setStartRanges(ArrayList startRanges);

    int getRangeCount();

    ArrayList getStartRanges();

    boolean validateStartRanges(ArrayList startRanges);

    void setFormula(int startAddress, String formula);

    String getFormula(int index);

    void setComputedValue(int priority, int algorithm, String computed);

    void insertCells(int ioType, int start, int offset);

    void deleteCells(int ioType, int start, int offset);
}
