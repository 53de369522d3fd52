package com.tf.showviewer.util;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.font.FontUtil;
import com.tf.drawing.IShapeList;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.Document2;
import com.tf.showviewer.text.EditableDocument;
import com.tf.showviewer.text.MutableAttributeSet;
import com.tf.showviewer.text.ParagraphAttributeSet;
import com.tf.showviewer.text.ParagraphUtil;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextRange;
import com.tf.showviewer.text.TextStyleUtils;
import com.tf.showviewer.text.TextView;
import com.tf.showviewer.text.outlineview.OutlineCursor;
import com.tf.showviewer.text.outlineview.OutlineDocument;
import com.tf.showviewer.text.outlineview.OutlineHit;
import com.tf.showviewer.text.outlineview.OutlineMetrics;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * A class for Outline Viewer.
 */
public class OutlineUtils {

    /** the level of no bullet */
    public static final int NO_LEVEL = -1;
    /** the level 0 of the outline */
    public static final int LEVEL_0 = 0;
    /** the level 1 of the outline */
    public static final int LEVEL_1 = 1;
    /** the level 2 of the outline */
    public static final int LEVEL_2 = 2;
    /** the indent associated with one level in the OutlineViewer */
    public static int DEFAULT_INDENT = 40;
    static {
        // The indent is fixed once, when the class loads, from the clipboard locale. Japanese gets
        // 50, Chinese gets 48, and every other locale keeps 40.
        if (ClipboardUtil.getLocale().equals(Locale.JAPAN)) {
            DEFAULT_INDENT = 50;
        } else if (ClipboardUtil.getLocale().equals(Locale.CHINA)) {
            DEFAULT_INDENT = 48;
        }
    }

    /** the max level for the OutlineView */
    public static final int MAX_LEVEL = 8;

    /** the default font name */
    public static String DEFAULT_FONT_NAME = FontUtil.getDefaultFontName();

    /** a paragraph list cache per slide */
    public static Hashtable paragraphListCache = new Hashtable();

    /**
     * Returns the first paragraph of the specified level and kind in a document.
     * 
     * @param doc
     * @param level
     * @param kind
     * @return null if not found
     */
    public static TextRange findFirstParagraph(Document2 doc, int level, int kind) {
        // Paragraphs are scanned in document order, so the earliest one matching both level and
        // kind wins.
        TextRange root = doc.getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            TextRange text = root.getElement(i);
            AttributeSet attrSet = text.getAttributes();
            if (ParagraphUtil.getLevel(attrSet) == level
                    && ParagraphUtil.getKind(attrSet) == kind) {
                return text;
            }
        }
        return null;
    }

    public static TextRange findFirstByLevel(Document2 doc, int level) {
        TextRange root = doc.getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            TextRange text = root.getElement(i);
            if (ParagraphUtil.getLevel(text.getAttributes()) == level) {
                return text;
            }
        }
        return null;
    }

    /**
     * Returns -1 when no paragraph has the level, so check the result before using it as an
     * offset.
     */
    public static int getFirstOffset(Document2 doc, int level) {
        TextRange text = findFirstByLevel(doc, level);
        if (text != null) {
            return text.getStartOffset();
        }
        return -1;
    }

    /**
     * The scan starts at count - 2, so the last element is never examined. With one element or
     * none, the result is always null.
     */
    public static TextRange findLastByLevel(Document2 doc, int level) {
        TextRange root = doc.getDefaultRootElement();
        for (int i = root.getElementCount() - 2; i >= 0; i--) {
            TextRange text = root.getElement(i);
            if (ParagraphUtil.getLevel(text.getAttributes()) == level) {
                return text;
            }
        }
        return null;
    }

    /**
     * Returns the last paragraph which has the specified level and kind in the doc.
     * 
     * @param doc
     * @param level
     * @param kind
     * @return null if not found
     */
    public static TextRange findLastByLevelAndKind(Document2 doc, int level, int kind) {
        // As in findLastByLevel, the last element is never examined.
        TextRange root = doc.getDefaultRootElement();
        for (int i = root.getElementCount() - 2; i >= 0; i--) {
            TextRange text = root.getElement(i);
            AttributeSet attr = text.getAttributes();
            if (ParagraphUtil.getLevel(attr) == level && ParagraphUtil.getKind(attr) == kind) {
                return text;
            }
        }
        return null;
    }

    /**
     * Returns the last offset of the last paragraph which has the specified level in the doc.
     * 
     * @param doc
     * @param level
     * @return -1 if not found, 0 if the level is negative
     */
    public static int getLastEndOffset(Document2 doc, int level) {
        // A negative level such as NO_LEVEL yields 0, the document start, not -1.
        if (level < 0) {
            return 0;
        }

        TextRange text = findLastByLevel(doc, level);
        if (text != null) {
            return text.getEndOffset();
        }
        return -1;
    }

    /**
     * Returns the element index of the last paragraph of the next level in the doc, or the last
     * element index if there is none.
     * 
     * @param doc
     * @param level
     * @return
     */
    public static int getIndexAfterLevel(Document2 doc, int level) {
        // This searches level + 1, not level. A miss gives the last element index, for example 4
        // when there are 5 elements.
        TextRange text = findLastByLevel(doc, level + 1);
        TextRange root = doc.getDefaultRootElement();
        if (text == null) {
            return root.getElementCount() - 1;
        }

        return root.getElementIndex(text.getStartOffset());
    }

    /**
     * Returns the last offset of the last paragraph which has the specified level and kind in the
     * doc.
     * 
     * @param doc
     * @param level
     * @param kind
     * @return
     */
    public static int getLastEndOffsetByKind(Document2 doc, int level, int kind) {
        TextRange text = findLastByLevelAndKind(doc, level, kind);
        if (text != null) {
            return text.getEndOffset();
        }
        return -1;
    }

    /**
     * Returns the first offset of the first paragraph which has the specified level and kind in the
     * doc.
     * 
     * @param doc
     * @param level
     * @param kind
     * @return
     */
    public static int getFirstOffsetByKind(Document2 doc, int level, int kind) {
        TextRange text = findFirstParagraph(doc, level, kind);
        if (text != null) {
            return text.getStartOffset();
        }
        return -1;
    }

    /**
     * returns the element index of the first paragraph of the level and kind
     * 
     * @param doc
     * @param level
     * @param kind
     * @return
     */
    public static int getIndexOfKind(Document2 doc, int level, int kind) {
        TextRange text = findFirstParagraph(doc, level, kind);
        TextRange root = doc.getDefaultRootElement();
        // A miss returns 0, so it cannot be told apart from a match at index 0.
        if (text == null) {
            return 0;
        }
        return root.getElementIndex(text.getStartOffset());
    }

    /**
     * Tries kind, then kind-1, and so on down to 0. The post-decrement passes the current kind,
     * and the loop stops once kind drops below 0. A negative kind is tried once. If nothing
     * matches, any paragraph at the level is used.
     */
    public static int findPreviousIndex(Document2 doc, int level, int kind) {
        int prevIdx = -1;
        while (prevIdx == -1) {
            prevIdx = OutlineUtils.getLastEndOffsetByKind(doc, level, kind--);
            if (kind < 0) {
                break;
            }
        }
        if (prevIdx == -1) {
            prevIdx = OutlineUtils.getLastEndOffset(doc, level);
        }
        // Worked example: an end offset of 12 in a 10-long document gives 9. A miss (-1) gives -2.
        return Math.min(doc.getLength(), prevIdx) - 1;
    }

    /**
     * Returns whether all items of the level are empty item in the doc.
     * 
     * @param doc
     * @param level
     * @return
     */
    public static boolean isLevelEmpty(ShowDocument doc, int level) {
        // The level is used as the slide index. The result is true when the slide is missing, it
        // has no items, or every item is null or zero-length.
        boolean isEmpty = true;
        Slide slide = doc.getSlide(level);

        // If the slide does not exist yet, return empty.
        if (slide == null) {
            return isEmpty;
        }

        ArrayList<StyledTextDocument> items = OutlineUtils.getParagraphList(slide);
        if (items.size() == 0) {
            return isEmpty;
        }

        for (int i = 0; i < items.size(); i++) {
            StyledTextDocument item = items.get(i);
            if (item != null && item.getLength() > 0) {
                isEmpty = false;
                break;
            }
        }

        return isEmpty;
    }

    /**
     * Returns whether the item of the index is empty item in the doc.
     * 
     * @param doc
     * @param level
     * @param index
     * @return
     */
    public static boolean isItemEmpty(ShowDocument doc, int level, int index) {
        boolean isEmpty = true;
        // A null item counts as empty. That covers a missing slide and an index past the end.
        StyledTextDocument item = OutlineUtils.getItemAt(doc, level, index);
        if (item != null) {
            String text = TextStyleUtils.getText((Document2) item, 0, item.getLength());
            if (!text.equals("")) {
                isEmpty = false;
            }
        }
        return isEmpty;
    }

    /**
     * Hit tests
     * 
     * @param view
     * @param pt
     */
    public static OutlineHit hitTestOutline(TextView view, Point pt) {
        int pos = view.getOffsetAt(pt);
        OutlineHit hit = new OutlineHit();
        hit.setIndex(-1);

        OutlineCursor cursor = new OutlineCursor(view.getDocument(), pos);
        // The kind is 0 at the cursor's first index, 1 at its last index, and 2 otherwise. The
        // index stays -1 unless the point falls inside the bullet box.
        if (cursor.getFirstIndex() == pos) {
            hit.setKind(0);
        } else if (cursor.getLastIndex() == pos) {
            hit.setKind(1);
        } else {
            hit.setKind(2);
            return hit;
        }

        try {
            // bounding box
            Rectangle bounds = view.getCharBounds(pos);
            // The box is BULLET_HEIGHT+2 tall and starts 4 pixels below the character top. For a
            // box 12 high and 10 wide, the numbered case moves x left by 10 + 8 + 1 = 19, using
            // integer division for 2*12/3.
            bounds.height = OutlineMetrics.BULLET_HEIGHT + 2;
            bounds.y = bounds.y + 5 - 1;
            if (hit.isNumbered()) {
                bounds.width = OutlineMetrics.BULLET_WIDTH + 2;
                bounds.x -= bounds.width + (2 * bounds.height / 3) + 1;
            } else {
                bounds.width = OutlineMetrics.BULLET_WIDTH * 2;
                bounds.x -= bounds.width + 2;
            }

            if (bounds.contains(pt)) {
                hit.setIndex(pos);
            } else {
                hit.setKind(2);
            }
        } catch (Throwable e) {
            DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
        }

        return hit;
    }

    /**
     * Returns the StyledDocument of the level and index in the doc.
     * 
     * @param doc
     * @param level
     * @param index
     * @return
     */
    public static StyledTextDocument getItemAt(ShowDocument doc, int level, int index) {
        // Only the upper bound is checked. A negative index makes list.get throw.
        Slide slide = doc.getSlide(level);
        if (slide == null) {
            return null;
        }
        ArrayList<StyledTextDocument> items = OutlineUtils.getParagraphList(slide);
        if (index >= items.size()) {
            return null;
        }
        return items.get(index);
    }

    /**
     * Creates a paragraph attributes for the level and the kind.
     * 
     * @param item
     * @param level
     * @param kind
     * @return
     */
    public static MutableAttributeSet createParagraphAttributes(StyledTextDocument item, int level,
            int kind) {
        ParagraphAttributeSet attrs = new ParagraphAttributeSet();

        // Paragraph attributes for indent
        ParagraphUtil.setIndent(attrs, DEFAULT_INDENT);
        // The indent is always DEFAULT_INDENT. A given item must have at least one paragraph,
        // whose bullets and numbering style are copied.
        if (item == null) {
            // default
            ParagraphUtil.setBulletsEnabled(attrs, false);
        } else {
            AttributeSet firstParaAttr = item.getParagraphElement(0).getAttributes();
            ParagraphUtil.setBulletsEnabled(attrs,
                    ParagraphUtil.areBulletsEnabled(firstParaAttr));
            ParagraphUtil.setRestartNumbering(attrs,
                    ParagraphUtil.isRestartNumbering(firstParaAttr));
            ParagraphUtil.setNumberingStyle(attrs,
                    ParagraphUtil.getNumberingStyle(firstParaAttr));
        }

        // This always overwrites the restart value copied from the item. Only kind 0 restarts
        // numbering.
        boolean restart = (kind == 0);
        ParagraphUtil.setRestartNumbering(attrs, restart);
        ParagraphUtil.setLevel(attrs, level);
        ParagraphUtil.setKind(attrs, kind);

        return attrs;
    }

    /**
     * Re-numbers the paragraphs.
     * 
     * @param doc
     * @param showDoc
     * @param view
     */
    public static void renumberOutline(Document2 doc, ShowDocument showDoc, TextView view) {
        // doc must be an OutlineDocument, or the cast throws ClassCastException.
        OutlineDocument outDoc = (OutlineDocument) doc;

        int maxLevels = showDoc.getMaxLevel();
        TextRange root = outDoc.getDefaultRootElement();
        TextRange oldParagraph = null;
        // One set is reused for every paragraph, and only the level is ever put into it.
        ParagraphAttributeSet paraAttrs = new ParagraphAttributeSet();
        // The level rises by one at each paragraph that starts a new item, except the first
        // paragraph. On reaching showDoc.getMaxLevel() it becomes NO_LEVEL, and the next item
        // wraps it to 0. With a maximum of 3, items get 0, 1, 2, -1, 0, 1.
        int level = 0;
        for (int i = 0; i < root.getElementCount(); i++) {
            TextRange currParagraph = root.getElement(i);
            AttributeSet currParaAttrs = currParagraph.getAttributes();
            ParagraphUtil.getLevel(currParaAttrs);
            if (ParagraphUtil.startsNewItem(currParaAttrs)) {
                if (i != 0) {
                    ++level;
                    if (maxLevels <= level) {
                        level = NO_LEVEL;
                    }
                }
            }

            ParagraphUtil.setLevel(paraAttrs, level);
            outDoc.setParagraphAttributes(currParagraph.getStartOffset(), 1, paraAttrs, false);
        }
    }

    /**
     * Does nothing.
     */
    public static void handleParagraphPair(StyledTextDocument firstItem, StyledTextDocument secondItem) {

    }

    /**
     * Tests whether the paragraph at the offset is the first paragraph of the document.
     * 
     * @param doc
     * @param offset
     * @return
     */
    public static boolean isFirstAtLevel(Document2 doc, int offset) {
        // This is true only for the document's first paragraph, whatever its level.
        return (doc.getDefaultRootElement().getElementIndex(offset) == 0);
    }

    /**
     * Tests whether the paragraph at the offset is the last paragraph of the document.
     * 
     * @param doc
     * @param offset
     * @return
     */
    public static boolean isLastAtLevel(Document2 doc, int offset) {
        // This is true only for the document's last element, whatever its level.
        return (doc.getDefaultRootElement().getElementIndex(offset) == doc.getDefaultRootElement()
                .getElementCount() - 1);
    }

    /**
     * Copies the paragraph_index paragraph of src doc to the end of dstdoc. If canNewItem is true,
     * the paragraph attributes of the source paragraph, without the item start key, are applied to
     * the copied paragraph.
     * 
     * @param dstDoc
     * @param srcDoc
     * @param copedIndex
     * @param canNewItem
     */
    public static void copyParagraph(Document2 dstDoc, Document2 srcDoc, int copedIndex,
            boolean canNewItem) {
        // copedIndex must be a valid element index in srcDoc. The text is appended at dstDoc's
        // current length, and every later offset is shifted by endDoc.
        TextRange source = srcDoc.getDefaultRootElement().getElement(copedIndex);
        int copyStart = source.getStartOffset();
        int copyLen = source.getEndOffset() - copyStart;

        // Appends the text to the end of the destination doc.
        int endDoc = dstDoc.getLength();
        TextStyleUtils.insertText(dstDoc, endDoc, TextStyleUtils.getText(srcDoc, copyStart, copyLen));

        // Sets a parapraph attributes.
        if (canNewItem) {
            ParagraphAttributeSet attrs = new ParagraphAttributeSet(source.getAttributes());
            // The source paragraph attributes are applied except the item-start key.
            attrs.removeAttribute(ParagraphUtil.ITEM_START_KEY);
            ((EditableDocument) dstDoc).setParagraphAttributes(endDoc, 1, attrs, false);
        }

        // Copies the attributes of each run
        int sourceParaStart = source.getStartOffset();
        int lineCount = source.getElementCount();

        for (int j = 0; j < lineCount; j++) {
            // Sets character attributes
            TextRange line = source.getElement(j);
            // Worked example: a line at 14..18 in a paragraph starting at 10, appended at 40,
            // lands at 44. The second value is passed as a length, here 4.
            int newLineStart = endDoc + line.getStartOffset() - sourceParaStart;
            int newLineEnd = line.getEndOffset() - line.getStartOffset();
            ((StyledTextDocument) dstDoc).setCharacterAttributes(newLineStart, newLineEnd,
                    new ParagraphAttributeSet(line.getAttributes()), false);
        }
    }

    /**
     * Copies all paragraphs of the src doc to the end of dstdoc. If canNewItem is true, the
     * paragraph attributes of the first paragraph are copied too; those of the others always are.
     * 
     * @param dst
     * @param src
     * @param canNewItem
     */
    public static void copyAllParagraphs(Document2 dst, Document2 src, boolean canNewItem) {
        TextRange root = src.getDefaultRootElement();
        for (int i = 0; i < root.getElementCount(); i++) {
            // The condition reduces to canNewItem || i != 0. Paragraphs after the first always get
            // their attributes, and the first only when canNewItem is set.
            copyParagraph(dst, src, i, (canNewItem && i == 0) || i != 0);
        }
    }

    /**
     * tests the shape is a outline shape
     * 
     * @param shape
     * @return
     */
    public static boolean isOutlineShape(Shape2 shape) {
        return isOutlineType(ShapeUtils.getModelKind(shape));
    }

    /**
     * test the kind is a outline kind
     * 
     * @param kind
     * @return
     */
    public static boolean isOutlineType(int kind) {
        boolean isOutline = false;

        // Kinds 1, 2, 7, 8 and 9 count as outline. All others, negative ones included, do not.
        switch (kind) {
            case 1:
            case 2:
            case 7:
            case 8:
            case 9:
                isOutline = true;
                break;
            default:
                isOutline = false;
        }
        return isOutline;
    }

    /**
     * Returns all the paragraphs in the specified slide.
     * 
     * @param slide
     * @return
     */
    public static ArrayList<StyledTextDocument> getParagraphList(Slide slide) {

        // Lists are cached per slide in a static Hashtable, and later calls return the same list
        // object until invalidateCache removes it. Changing the returned list changes the cache. A
        // null slide throws NullPointerException, because Hashtable rejects null keys.
        ArrayList<StyledTextDocument> list = (ArrayList<StyledTextDocument>) paragraphListCache.get(slide);
        if (list == null) {
            list = new ArrayList<StyledTextDocument>();

            // phase 1. finds the body shape
            Shape2 bodyShape = ShapeUtils.findFirstShapeIn(slide, 1);
            // The first shape of kind 1 goes first in the list, or else the first of kind 7. If
            // neither exists, a new empty level-0 document goes first. If the shape is found but
            // gives no document, nothing is put first and the list may end up empty.
            if (bodyShape == null) {
                bodyShape = ShapeUtils.findFirstShapeIn(slide, 7);
            }

            if (bodyShape == null) {
                // Makes up a new empty paragraph.
                StyledTextDocument newParagraph = new StyledTextDocument();
                newParagraph.setLevel(0);
                list.add(newParagraph);
            } else {
                StyledTextDocument doc = TextStyleUtils.getStyledDocument(bodyShape);
                if (doc != null) {
                    list.add(doc);
                }
            }

            // phase 2. puts all the shapes to list
            ArrayList<Shape2> shapesToSort = ShapeUtils.sortShapesForDisplay(slide);
            for (int i = 0; i < shapesToSort.size(); i++) {
                Shape2 shapeToSort = (Shape2) shapesToSort.get(i);
                StyledTextDocument doc = TextStyleUtils.getStyledDocument(shapeToSort);
                // Documents already in the list by equals are skipped, so a document equal to the
                // body one is not added a second time.
                if (doc != null && !list.contains(doc)) {
                    list.add(doc);
                }
            }

            paragraphListCache.put(slide, list);
        }
        return list;
    }

    /**
     * invalidate the cache of psragraph list
     * 
     * @param slide
     */
    public static void invalidateCache(Slide slide) {
        // getParagraphList never rebuilds a cached list by itself, so this must run after a
        // slide's shapes or text change.
        paragraphListCache.remove(slide);
    }

    /**
     * Returns the count of the paragraphs in the specified slide.
     *
     * @param slide
     * @return
     */
    public static int getParagraphCount(Slide slide) {
        return getParagraphList(slide).size();
    }

    /**
     * find the first outline shape in the slide.
     * 
     * @param slide
     * @return null if not found
     */
    public static Shape2 findOutlineShape(Slide slide) {
        // Shapes are checked in the order getShapes returns them, not in the display order used by
        // getParagraphList.
        IShapeList shapeList = slide.getShapeList();
        for (int i = 0; i < shapeList.getShapeCount(); i++) {
            Shape2 shape = shapeList.getShape(i);
            if (OutlineUtils.isOutlineShape(shape)) {
                return shape;
            }
        }

        return null;
    }

    /**
     * Returns a paragraph of the specified index in the slide.
     *
     * @param slide
     * @param index
     * @return
     */
    public static StyledTextDocument getParagraphAt(Slide slide, int index) {
        ArrayList<StyledTextDocument> list = getParagraphList(slide);
        if (list.size() == 0) {
            return null;
        }

        // An empty list and any out-of-range index, negative ones included, both give null.
        try {
            return list.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

}
