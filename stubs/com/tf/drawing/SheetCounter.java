// Stand-in for the outside drawing library: counts the sheets of a document and their pages.
package com.tf.drawing;

import java.util.Map;
import java.util.TreeMap;

/**
 * Sheets by index, each printed on a number of pages. Pages are numbered from 1 in sheet order.
 */
public class SheetCounter {
    /** Sheet index to Sheet. */
    protected Map sheets = new TreeMap();
    /** Sheet index to its page count (Integer). */
    protected Map pageCounts = new TreeMap();

    public int countSlides() {
        return sheets.size();
    }

    public int countPages() {
        int count = 0;
        for (Object pages : pageCounts.values()) {
            count += ((Integer) pages).intValue();
        }
        return count;
    }

    /** The number of pages before the sheet of the index. */
    public int pageOffset(int index) {
        int offset = 0;
        for (Object entry : pageCounts.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (((Integer) e.getKey()).intValue() < index) {
                offset += ((Integer) e.getValue()).intValue();
            }
        }
        return offset;
    }

    /** The first page (from 1) of the sheet of the index, or 0 when there is no such sheet. */
    public int pageAt(int index) {
        return sheets.containsKey(Integer.valueOf(index)) ? pageOffset(index) + 1 : 0;
    }

    /** The index of the sheet that holds the page (from 1), or -1 when no sheet does. */
    public int indexOfPage(int page) {
        int last = 0;
        for (Object entry : pageCounts.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            last += ((Integer) e.getValue()).intValue();
            if (page <= last) {
                return ((Integer) e.getKey()).intValue();
            }
        }
        return -1;
    }
}
