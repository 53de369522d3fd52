package com.tf.showviewer.text;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.Shape2;
import com.tf.drawing.ShapeTextSource;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;

/**
 * Static helpers on text documents and text styles.
 */
public final class TextStyleUtils {

    private TextStyleUtils() {
    }

    /**
     * Gets part of a document's text; a range outside the text gives "".
     */
    public static String getText(Document2 doc, int offset, int length) {
        try {
            return doc.getText(offset, length);
        } catch (TextException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
            return "";
        }
    }

    /**
     * Inserts text at the offset with the attributes of the text around it.
     */
    public static void insertText(Document2 doc, int offset, String text) {
        try {
            doc.insertString(offset, text, null);
        } catch (TextException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    /**
     * Removes part of a document's text.
     */
    public static void removeText(Document2 doc, int offset, int length) {
        try {
            doc.remove(offset, length);
        } catch (TextException e) {
            DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
        }
    }

    /**
     * Removes the given character attribute keys from every run of the document.
     */
    public static void removeCharacterAttributes(StyledTextDocument doc, List keys) {
        TextRange root = doc.getDefaultRootElement();
        for (int p = 0; p < root.getElementCount(); p++) {
            TextRange paragraph = root.getElement(p);
            for (int r = 0; r < paragraph.getElementCount(); r++) {
                MutableAttributeSet attrs = (MutableAttributeSet) paragraph.getElement(r).getAttributes();
                for (Iterator it = keys.iterator(); it.hasNext();) {
                    attrs.removeAttribute(it.next());
                }
            }
        }
    }

    /**
     * Gets the document of a shape's text box, or null when the shape has none.
     */
    public static StyledTextDocument getStyledDocument(Shape2 shape) {
        ShapeTextSource textbox = shape == null ? null : shape.getClientTextbox();
        if (textbox instanceof DrawingModelTextbox) {
            return ((DrawingModelTextbox) textbox).getStyledDocument();
        }
        return null;
    }

    /**
     * Makes the shape's text inherit the paragraph attributes of a model document (for example
     * the document of the layout placeholder the shape follows): each paragraph takes those
     * attributes of the model paragraph of the same level (or of the model's last paragraph)
     * that it does not define itself.
     */
    public static void applyStyledDocument(Shape2 shape, StyledTextDocument model) {
        StyledTextDocument doc = getStyledDocument(shape);
        if (doc == null || model == null || doc == model) {
            return;
        }
        TextRange modelRoot = model.getDefaultRootElement();
        TextRange root = doc.getDefaultRootElement();
        for (int p = 0; p < root.getElementCount(); p++) {
            TextRange paragraph = root.getElement(p);
            int level = TextStyleConstants.getLevel(paragraph.getAttributes());
            AttributeSet source = modelRoot.getElement(modelRoot.getElementCount() - 1).getAttributes();
            for (int m = 0; m < modelRoot.getElementCount(); m++) {
                AttributeSet candidate = modelRoot.getElement(m).getAttributes();
                if (TextStyleConstants.getLevel(candidate) == level) {
                    source = candidate;
                    break;
                }
            }
            SimpleAttributeSet missing = new SimpleAttributeSet();
            for (Enumeration names = source.getAttributeNames(); names.hasMoreElements();) {
                Object name = names.nextElement();
                if (!paragraph.getAttributes().isDefined(name)) {
                    missing.addAttribute(name, source.getAttribute(name));
                }
            }
            doc.setParagraphAttributes(paragraph.getStartOffset(), 0, missing, false);
        }
    }

    /**
     * Gives the attributes a run shows: its own, then those of its paragraph (and so of the
     * paragraph's logical style).
     */
    public static AttributeSet inherit(AttributeSet run, AttributeSet paragraph) {
        SimpleAttributeSet attrs = new SimpleAttributeSet(run);
        attrs.setResolveParent(paragraph);
        return attrs;
    }

    /**
     * Sets the text colour of a style or of a set of text properties.
     */
    public static void setColor(MutableAttributeSet style, DrawingColor color) {
        style.addAttribute(TextStyleConstants.FOREGROUND, color);
    }
}
