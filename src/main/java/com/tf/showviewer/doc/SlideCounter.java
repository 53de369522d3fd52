/*
 * Extends SheetCounter so slide counts, page counts and page lookups also cover note documents
 * that hold real text. Each method collects the distinct NoteDocument objects of Slide sheets in
 * the inherited sheets map whose getTextOrNull is non-null, using a HashSet so a note shared by
 * several slides is counted once. countSlides adds that number to the base count, countPages
 * extends the page count to notes indexed past the last page, and pageAt places notes after all
 * slides when the base lookup gives 0.
 */
package com.tf.showviewer.doc;

import com.tf.drawing.Sheet;
import com.tf.drawing.SheetCounter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Counts slides and pages, taking the note documents of the slides into
 * account.
 */
public class SlideCounter extends SheetCounter {
    
    /**
     * Returns the base count plus the number of distinct note documents.
     */
    @Override
    public int countSlides() {
        int referSlides = super.countSlides();
        // NoteDocument does not override equals, so the set keeps distinct objects: two notes with
        // the same text still count twice.
        Set noteDocs = new HashSet();
        Iterator secItr = this.sheets.values().iterator();
        while (secItr.hasNext()) {
            Sheet se = (Sheet)secItr.next();
            if (se instanceof Slide && ((Slide)se).getNotes().getTextOrNull() != null) {
                noteDocs.add(((Slide)se).getNotes());
            }
        }
        
        // Example: 10 base slides and 3 slides with notes, two of which share one NoteDocument,
        // give 12.
        return referSlides + noteDocs.size();
    }

    /**
     * Returns the total number of pages in this document.
     */
    @Override
    public int countPages() {
        int pageCount = super.countPages();
        // lastIndex only rises, so pageCount is recomputed each time a note's index beats every
        // index seen so far; a missing pageCounts entry leaves pageCount unchanged.
        int lastIndex = indexOfPage(pageCount);
        
        Set noteDocs = new HashSet();
        Iterator secItr = this.sheets.values().iterator();
        while (secItr.hasNext()) {
            Sheet se = (Sheet)secItr.next();
            if (se instanceof Slide && ((Slide)se).getNotes().getTextOrNull() != null) {
                noteDocs.add(((Slide)se).getNotes());
            }
        }
        Iterator itr = noteDocs.iterator();
        while (itr.hasNext()) {
        	NoteDocument noteDocument = (NoteDocument) itr.next();
        	if(noteDocument.getIndex() > lastIndex) {
        		 lastIndex = noteDocument.getIndex();
        		 Integer sCount = (Integer)this.pageCounts.get(lastIndex);
        		 if(sCount != null) {
        			 pageCount = pageOffset(lastIndex) + sCount.intValue();
        		 }
        	}
        }
        
        return pageCount;
    }

    /**
     * Resolves the page of the given index, falling back to the note documents.
     */
    @Override
    public int pageAt(int index) {
        int pageCur = super.pageAt(index);
        // Only a base result of 0 triggers the note lookup, which returns 0 again if no note has
        // this index.
        if (pageCur == 0) {
            int pageTotal = 1;
            Set noteDocs = new HashSet();
            Iterator secItr = this.sheets.values().iterator();
            while (secItr.hasNext()) {
                Sheet se = (Sheet)secItr.next();
                if (se instanceof Slide && ((Slide)se).getNotes().getTextOrNull() != null) {
                    noteDocs.add(((Slide)se).getNotes());
                }
            }
            
            Iterator itr = noteDocs.iterator();
            while (itr.hasNext()) {
            	NoteDocument noteDocument = (NoteDocument) itr.next();
                if (noteDocument.getIndex() == index) {
                    // pageTotal counts notes in HashSet iteration order, so the number a note gets
                    // depends on that order; with 10 base slides, a match on the second note gives
                    // 12.
                    return super.countSlides() + pageTotal;
                } else {
                    pageTotal++;
                }
            }
        }
        
        return pageCur;
    }

}
