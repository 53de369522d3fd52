package com.tf.showviewer.ui.event;

import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.SlideRef;
import com.tf.showviewer.uistate.ConditionManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the current selection and notifies the registered listeners.
 */
public class SelectionManager {
 
    /** selected items */
    private List selectedItems;
    
    /** selection document, not allow multi selection */
    private Slide document;
    
    /** selection presentation, not allow multi selection */
    private Master presentation;
    
    private SlideRef sheet;
    
    private ConditionManager uiState;
    
    /** registered selection listeners */
    private List listeners;
    
    /**
     * A constructor.
     */
    public SelectionManager(ConditionManager uiState) {
        listeners = new LinkedList();
        this.uiState = uiState;
    }

    /**
     * clear this manager.
     */
    public void clear(){
        // Does not notify listeners.
        if (selectedItems != null) {
            selectedItems.clear();
            selectedItems = null;
        }
        presentation = null;
        sheet = null;
        document = null;
    }

    /**
     * Add selection listener
     * @param listener
     */
    public void addListener(SelectionListener listener) {
        listeners.add(listener);
    }
    
    /**
     * Remove selection listener
     * @param listener
     */
    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }
    
    /**
     * select the document
     * @param ref : the wrapper instance
     */
    public void setSelection(Slide ref) {
        // This manager is passed as the event source.
        setSelection(ref, this);
    }
    
    /**
     * select the document
     * @param ref : the wrapper instance
     */
    public void setSelection(Slide ref, Object source) {
        // A null ref yields an empty list, which takes the clearing branch.
        List srcs = new LinkedList();
        if (ref != null) {
            srcs.add(ref);
        }
        setSelection(srcs, ref, source);
    }
    
    /**
     * @param targets
     */
    public void setSelection(List targets, Slide ref) {
        setSelection(targets, ref, this);
    }

    /**
     * @param targets
     */
    public void setSelection(List targets, Slide ref, Object source) {
        // Created lazily because clear() nulls it.
        if (selectedItems == null) {
            selectedItems = new LinkedList();
        }

        if (ref != null) {
            // select another one
            if (isSelectionChanged(targets)) {
                selectedItems.clear();
                if (targets != null && targets.size() > 0) {
                    selectedItems.addAll(targets);
                }
                // Each branch resets only some fields: a master clears sheet, a slide ref clears
                // presentation, and a plain slide sets document while keeping both.
                if (ref.isMaster()) {
                    presentation = (Master)ref;
                    sheet = null;
                } else if (ref.isLayout()) {
                    sheet = (com.tf.showviewer.doc.SlideRef)ref;
                    presentation = null;
                } else {
                    document = ref;
                }
                // Notifies only on a detected change; a null ref below always notifies.
                notifyListeners(202, source);
            }
            
        } else {
            // empty
            selectedItems.clear();
            // Only the items and document are cleared; presentation and sheet remain, so
            // hasSelection() can still return true.
            document = null;
            notifyListeners(202, source);
        }
    }
    
    /**
     * get selected items
     * @return
     */
    public List getSelectedItems() {
        // Returns the live internal list, so changes made by callers change the selection.
        if(selectedItems == null) {
            selectedItems = new LinkedList();
        }
        return selectedItems;
    }
    
    /**
     * Gets the selected item's count.
     * 
     * @return int
     */
    public int getSelectionCount(){
        if (selectedItems == null) {
            return 0;
        }
        return selectedItems.size();
    }

    /**
     * get selected document
     * @return Slide
     */
    public Slide getSelectedDocument() {
        return document;
    }

    /**
     * get selected presentation
     * @return Master
     */
    public Master getSelectedPresentation() {
        return presentation;
    }
    
    /**
     * get selected sheet
     * @return SlideRef
     */
    public SlideRef getSelectedSheet() {
        return sheet;
    }
    
    /**
     * Check if anything is selected.
     * 
     * @return
     */
    public boolean hasSelection() {
        // Ignores selectedItems; only the three single-selection fields count.
        return (presentation != null || document != null || sheet != null);
    }
    
    /**
     * Targets must be non-null. When both lists are empty, get(0) throws
     * IndexOutOfBoundsException.
     */
    private boolean isSelectionChanged(List selectedItems2) {
        boolean isChaned = true;
        if(selectedItems.size() == selectedItems2.size()) {
            if(selectedItems.get(0) == selectedItems2.get(0)) {
                isChaned = false;
                for (int i = 1; i < selectedItems.size(); i++) {
                    if (selectedItems.get(i) != selectedItems2.get(i)) {
                        isChaned = true;
                        break;
                    }
                }
            }
        }
        return isChaned;
    }
    
    
    /**
     * Send the event to the listeners.
     * 
     * @param type
     * @param srcObj
     */
    private void notifyListeners(int type, Object srcObj) {
        // Listeners를 통지한다.
        int count = listeners.size();
        // The count is read before the loop, so listeners must not add or remove listeners inside
        // selectionChanged.
        for(int i = 0; i < count; i++) {
            SelectionListener listener = (SelectionListener)listeners.get(i);
            listener.selectionChanged(new SelectionEvent(srcObj, type));
        }
        // Conditions are refreshed only after every listener has seen the new selection.
        uiState.refreshCondition("DuplicatableCondition");
        uiState.refreshMasterConditions();
    }
}
