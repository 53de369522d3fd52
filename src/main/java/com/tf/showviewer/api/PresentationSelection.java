package com.tf.showviewer.api;

import com.tf.common.api.ISelection;
import com.tf.showviewer.doc.Slide;

import java.util.ArrayList;

/**
 * <p>
 * IPresentation에서 slide로 제공되는 ISelection의 구현 클래스이다. 
 * </p>
 */
public class PresentationSelection implements ISelection {

    /**
     * The wrapped slide, stored as given, including null.
     */
    private Slide document;

    public PresentationSelection(Slide document) {
        this.document = document;
    }

    public void setStartRanges(ArrayList startRanges) {
        // Do nothing
    }

    /**
     * Range and formula methods are inert: counts are zero, lookups return null and validation
     * always fails.
     */
    public int getRangeCount() {
        // Do nothing
        return 0;
    }

    public ArrayList getStartRanges() {
        // Do nothing
        return null;
    }

    public boolean validateStartRanges(ArrayList startRanges) {
        // Do nothing
        return false;
    }

    public void setFormula(int startAddress, String formula) {
        // Do nothing

    }

    public String getFormula(int index) {
        // Do nothing
        return null;
    }

    public void setComputedValue(int priority, int algorithm, String computed) {
        // Do nothing

    }

    public void insertCells(int ioType, int start, int offset) {
        // Do nothing

    }

    public void deleteCells(int ioType, int start, int offset) {
        // Do nothing

    }

    /**
     * @return the document
     */
    public Slide getDocument() {
        // Returns the same slide that was passed to the constructor.
        return document;
    }
    
    
}
