package com.tf.showviewer.text.outlineview;

import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.TextRange;

/**
 * The paragraph of an outline document at an offset: its first offset and the offset of its
 * line break.
 */
public class OutlineCursor {

    private final int firstIndex;
    private final int lastIndex;

    public OutlineCursor(Document2 doc, int offset) {
        TextRange root = doc.getDefaultRootElement();
        TextRange paragraph = root.getElement(root.getElementIndex(offset));
        firstIndex = paragraph.getStartOffset();
        lastIndex = paragraph.getEndOffset() - 1;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }
}
