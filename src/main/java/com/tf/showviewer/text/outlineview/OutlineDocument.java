package com.tf.showviewer.text.outlineview;

import java.util.ArrayList;
import java.util.List;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.text.AttributeSet;
import com.tf.showviewer.text.ParagraphAttributeSet;
import com.tf.showviewer.text.ParagraphUtil;
import com.tf.showviewer.text.StyledTextDocument;
import com.tf.showviewer.text.TextException;
import com.tf.showviewer.text.TextRange;
import com.tf.showviewer.text.TextStyleConstants;
import com.tf.showviewer.text.TextStyleUtils;
import com.tf.showviewer.util.OutlineUtils;
import com.tf.showviewer.util.ShapeUtils;

/**
 * The text of the outline: for each slide its title paragraph (kind 0, starting the slide's item)
 * and the paragraphs of its other outline placeholders (kind 1), in display order. Each paragraph
 * keeps the runs and the look of the slide's text (it inherits the source paragraph's attributes)
 * but is indented for the outline; its outline level is the slide's index.
 */
public class OutlineDocument extends StyledTextDocument {

    /** The indent of each text level below the title (1/1440 inch). */
    public static final int LEVEL_INDENT = 540;

    /**
     * Replaces the text with the outline of the slides.
     */
    public void loadSlides(List slides) {
        try {
            remove(0, getLength());
            for (int i = 0; i < slides.size(); i++) {
                insertSlide((Slide) slides.get(i), i, getLength());
            }
        } catch (TextException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        }
        ParagraphAttributeSet end = new ParagraphAttributeSet();
        ParagraphUtil.setLevel(end, OutlineUtils.NO_LEVEL);
        setParagraphAttributes(getLength(), 0, end, true);
    }

    /**
     * Inserts the outline of a slide at a paragraph start.
     *
     * @param slide  the slide
     * @param index  the slide's index (the paragraphs' outline level)
     * @param offset where the slide's paragraphs go
     * @return the offset after them
     */
    public int insertSlide(Slide slide, int index, int offset) throws TextException {
        Shape2 title = ShapeUtils.findFirstShapeIn(slide, 1);
        if (title == null) {
            title = ShapeUtils.findFirstShapeIn(slide, 7);
        }
        StyledTextDocument titleDoc = TextStyleUtils.getStyledDocument(title);
        if (titleDoc == null || titleDoc.getLength() == 0) {
            offset = insertParagraph(offset, null, null, index, 0, true);
        } else {
            offset = insertParagraphs(offset, titleDoc, index, 0);
        }
        List shapes = ShapeUtils.sortShapesForDisplay(slide);
        List<StyledTextDocument> bodies = new ArrayList<StyledTextDocument>();
        for (Object shape : shapes) {
            StyledTextDocument doc = TextStyleUtils.getStyledDocument((Shape2) shape);
            if (shape != title && OutlineUtils.isOutlineShape((Shape2) shape) && doc != null
                    && doc.getLength() > 0 && !bodies.contains(doc)) {
                bodies.add(doc);
                offset = insertParagraphs(offset, doc, index, 1);
            }
        }
        return offset;
    }

    private int insertParagraphs(int offset, StyledTextDocument source, int index, int kind) throws TextException {
        TextRange root = source.getDefaultRootElement();
        for (int p = 0; p < root.getElementCount(); p++) {
            offset = insertParagraph(offset, source, root.getElement(p), index, kind, p == 0 && kind == 0);
        }
        return offset;
    }

    private int insertParagraph(int offset, StyledTextDocument source, TextRange paragraph, int index, int kind,
            boolean itemStart) throws TextException {
        int start = offset;
        AttributeSet lastRun = null;
        if (paragraph != null) {
            for (int r = 0; r < paragraph.getElementCount(); r++) {
                TextRange run = paragraph.getElement(r);
                String text = source.getText(run.getStartOffset(), run.getEndOffset() - run.getStartOffset());
                if (text.endsWith("\n")) {
                    text = text.substring(0, text.length() - 1);
                }
                lastRun = run.getAttributes();
                insertString(offset, text, lastRun);
                offset += text.length();
            }
        }
        insertString(offset, "\n", lastRun == null ? new ParagraphAttributeSet() : lastRun);
        offset++;

        ParagraphAttributeSet attrs = new ParagraphAttributeSet();
        if (paragraph != null) {
            attrs.setResolveParent(paragraph.getAttributes());
        }
        int level = paragraph == null || kind == 0 ? 0 : TextStyleConstants.getLevel(paragraph.getAttributes());
        if (kind == 0) {
            TextStyleConstants.setLeftMargin(attrs, 0);
            TextStyleConstants.setIndent(attrs, 0);
            TextStyleConstants.setBulletUsed(attrs, false);
        } else {
            TextStyleConstants.setLeftMargin(attrs, (level + 1) * LEVEL_INDENT);
            TextStyleConstants.setIndent(attrs, -LEVEL_INDENT / 2);
        }
        TextStyleConstants.setAlignment(attrs, TextStyleConstants.ALIGN_LEFT);
        TextStyleConstants.setLineSpacing(attrs, 100);
        TextStyleConstants.setSpaceBefore(attrs, kind == 0 ? 50 : 0);
        TextStyleConstants.setSpaceAfter(attrs, 0);
        ParagraphUtil.setLevel(attrs, index);
        ParagraphUtil.setKind(attrs, kind);
        ParagraphUtil.setItemStart(attrs, itemStart);
        setParagraphAttributes(start, 0, attrs, true);
        return offset;
    }
}
