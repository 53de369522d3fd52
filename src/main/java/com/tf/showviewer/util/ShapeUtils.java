/*
 * Static helpers that read and change a shape's drawing model (kind, level, order, index) and its
 * text frame. They also classify model kinds into categories and groups, search slide shapes by
 * kind and order, and size a centered box from the document view's scale. Every lookup starts from
 * getShapeModel or getTextModel. With no model, the getters return kind 0, level -1, order -2 and
 * index -1, and the setters do nothing. The match helpers treat Integer.MIN_VALUE as match-all and
 * MIN_VALUE + 1 as has-a-value, tested against those values.
 */
package com.tf.showviewer.util;

import com.tf.drawing.IShapeList;
import com.tf.drawing.ShapeGroup;
import com.tf.drawing.ShapeProperties;
import com.tf.drawing.ShapeTextSource;
import com.tf.drawing.Shape2;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;
import com.tf.showviewer.doc.drawingmodel.ExtendedShape;
import com.tf.showviewer.doc.drawingmodel.ModelProvider;
import com.tf.showviewer.doc.drawingmodel.ShapeModel;
import com.tf.showviewer.doc.drawingmodel.ShapeModelSource;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.filter.util.ShapeFilter;
import com.tf.showviewer.text.StyledTextDocument;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Several shape utility methods for Show Viewer.
 */
public class ShapeUtils implements ShapeFilter, ShapeModelSource {
    
    /**
     * Shared by every sortShapesForDisplay call. It is built through the package constructor that
     * takes the marker type, with a null tag.
     */
    static ZOrderComparator orderComparator = new ZOrderComparator(null);
    
    /**
     * The cast picks ExtendedShape's own getShapeProperties. A model exists only when the
     * properties also implement ModelProvider, so a null shape or plain properties give null.
     */
    public static ShapeModel getShapeModel(final Shape2 s) {
        ShapeModel drModel = null;
        if (s != null) {
            ShapeProperties extendedShape;
            if (s instanceof ExtendedShape) {
                extendedShape = ((ExtendedShape) s).getShapeProperties();
            } else {
                extendedShape = s.getShapeProperties();
            }
            
            if (extendedShape != null && extendedShape instanceof ModelProvider) {
                drModel = ((ModelProvider) extendedShape).getModel();
            }
        }
        return drModel;
    }

    public static boolean hasShapeModel(Shape2 s) {
        return getShapeModel(s) != null;
    }

    /**
     * 0 stands for no model, and the category helpers rely on it: kind 0 falls in no category
     * (toCategory gives -1).
     */
    public static int getModelKind(Shape2 s) {
        int retVal = 0;
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            retVal = drModel.getKind();
        }
        return retVal;
    }
    
    public static void setShapeModelKind(Shape2 s, int kind) {
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            drModel.setKind(kind);
        }
    }

    public static int getModelLevel(Shape2 s) {
        int retVal = -1;
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            retVal = drModel.getLevel();
        }
        return retVal;
    }
    
    public static void setModelLevel(Shape2 s, int level) {
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            drModel.setLevel(level);
        }
    }
    
    /**
     * -2 marks a shape with no model. It is kept apart from -1, which hasNoOrder tests on a
     * model's own order, so the two cases can be told apart.
     */
    public static int getModelOrder(Shape2 s) {
        int retVal = -2;
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            retVal = drModel.getOrder();
        }
        return retVal;
    }
    
    public static void setModelOrder(Shape2 s, int order) {
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            drModel.setOrder(order);
        }
    }
    
    public static int getModelIndex(Shape2 s) {
        int retVal = -1;
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            retVal = drModel.getIndex();
        }
        return retVal;
    }
    
    public static void setModelIndex(Shape2 s, int idx) {
        ShapeModel drModel = getShapeModel(s);
        if (drModel != null) {
            drModel.setIndex(idx);
        }
    }

    /**
     * The level comes from the text frame, not the model. It is -1 when the shape carries no text
     * box or its box has no styled document.
     */
    public static int getTextLevel(Shape2 s) {
        int retVal = -1;
        final StyledTextDocument frame = getTextFrame(s);
        if (frame != null) {
            retVal = frame.getLevel();
        }
        return retVal;
    }
    
    public static void setTextLevel(Shape2 s, int level) {
        final StyledTextDocument frame = getTextFrame(s);
        if (frame != null) {
            frame.setLevel(level);
        }
    }

    public static int getCategory(Shape2 s) {
        return toCategory(getModelKind(s));
    }
    
    /**
     * Worked values: kinds 1 and 7 give 0, kind 9 gives 1, kind 4 gives 2, and kinds 0, 15 or any
     * unlisted kind give -1.
     */
    public static int toCategory(int kind) {
        int retVal = -1;
        switch (kind) {
        case 1:
        case 7:
            retVal = 0;
            break;
        case 2:
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 16:
            retVal = 1;
            break;
        case 3:
        case 4:
        case 5:
        case 6:
            retVal = 2;
            break;
        default:
            break;
        }
        return retVal;
    }
    
    /**
     * Assigned means getModelOrder is not -2. Any shape with a model counts unless the model's own
     * order is -2.
     */
    public static boolean isAssigned(final Shape2 s) {
        return ShapeUtils.isOrdered(s);
    }
    
    /**
     * The modelOrder argument is matched against the model kind. The non-short-circuit & runs all
     * three lookups even after one fails.
     */
    public static boolean matches(final Shape2 s, final int modelOrder, final int order, final int textLevel) {
        return matchesModelKind(s, modelOrder)
                & matchesOrder(s, order)
                & matchesTextLevel(s, textLevel);
    }
    
    /**
     * True for any model kind except 0, so a model whose kind is 0 counts as having none.
     */
    public static boolean hasModelKind(final Shape2 s) {
        return matchesModelKind(s, Integer.MIN_VALUE + 1);
    }

    /**
     * Integer.MIN_VALUE matches every shape, Integer.MIN_VALUE + 1 matches any shape
     * with a model kind, and any other value must equal the shape's model kind.
     */
    public static boolean matchesModelKind(final Shape2 s, final int modelKind) {
        boolean retVal = false;
        switch (modelKind) {
        case Integer.MIN_VALUE:
            retVal = true;
            break;
        case Integer.MIN_VALUE + 1:
            retVal = getModelKind(s) != 0;
            break;
        default:
            retVal = getModelKind(s) == modelKind;
            break;
        }
        return retVal;
    }

    public static boolean isOrdered(final Shape2 s) {
        return matchesOrder(s, Integer.MIN_VALUE + 1);
    }
    
    /**
     * Uses the same wildcard convention as matchesModelKind. MIN_VALUE + 1 is true for any shape
     * that isAssigned accepts.
     */
    public static boolean matchesOrder(final Shape2 s, final int order) {
        boolean retVal = false;
        switch (order) {
        case Integer.MIN_VALUE:
            retVal = true;
            break;
        case Integer.MIN_VALUE + 1:
            retVal = getModelOrder(s) != -2;
            break;
        default:
            retVal = getModelOrder(s) == order;
            break;
        }
        return retVal;
    }

    public static boolean hasTextLevel(final Shape2 s) {
        return matchesTextLevel(s, Integer.MIN_VALUE + 1);
    }
    
    /**
     * MIN_VALUE + 1 is true whenever a text frame exists and its level is not -1.
     */
    public static boolean matchesTextLevel(final Shape2 s, final int level) {
        boolean retVal = false;
        switch (level) {
        case Integer.MIN_VALUE:
            retVal = true;
            break;
        case Integer.MIN_VALUE + 1:
            retVal = getTextLevel(s) != -1;
            break;
        default:
            retVal = getTextLevel(s) == level;
            break;
        }
        return retVal;
    }
    
    public static boolean isZeroCategory(final Shape2 s) {
        return isZeroCategory(getModelKind(s));
    }
    
    public static boolean isZeroCategory(final int kind) {
        return toCategory(kind) == 0;
    }

    public static boolean isOneCategory(final Shape2 s) {
        return isOneCategory(getModelKind(s));
    }
    
    public static boolean isOneCategory(final int kind) {
        return toCategory(kind) == 1;
    }
    
    public static boolean isTwoCategory(final Shape2 s) {
        return isTwoCategory(getModelKind(s));
    }
    
    public static boolean isTwoCategory(final int kind) {
        return toCategory(kind) == 2;
    }

    
    /**
     * The slide is looked up before the check, but its type is read only when the shape is
     * assigned.
     */
    public static boolean isPlaceholderTypeA(final Shape2 s) {
        final Slide slide = ClipboardUtil.getSlide(s);
        return isAssigned(s) && slide.isPlaceholderTypeA();
    }
    
    public static boolean isPlaceholderTypeB(final Shape2 s) {
        final Slide slide = ClipboardUtil.getSlide(s);
        return isAssigned(s) && slide.isPlaceholderTypeB();
    }

    public static boolean isNormalShape(final Shape2 s) {
        final Slide slide = ClipboardUtil.getSlide(s);
        return isAssigned(s) && !slide.isPlaceholderTypeA()
                && !slide.isPlaceholderTypeB();
    }
    
    public static boolean isInFirstGroup(Shape2 s) {
        return isInFirstGroup(getModelKind(s));
    }
    
    /**
     * Kind 9 is in both this group and the second group. Kinds 0 and 10 and above fall outside
     * this one.
     */
    public static boolean isInFirstGroup(int kind) {
        boolean retVal = false;
        switch (kind) {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
            retVal = true;
            break;
        default:
            break;
        }
        return retVal;
    }
    
    public static boolean isInSecondGroup(Shape2 s) {
        return isInSecondGroup(getModelKind(s));
    }
    
    /**
     * Covers kinds 9 to 14 and 16, so kind 15 is in neither group.
     */
    public static boolean isInSecondGroup(int kind) {
        boolean retVal = false;
        switch (kind) {
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 16:
            retVal = true;
            break;
        default:
            break;
        }
        return retVal;
    }

    /**
     * Unassigned shapes are never visible, and their slide is not looked up.
     */
    public static boolean isVisibleShape(final Shape2 s) {
        boolean retVal = false;
        if (isAssigned(s)) {
            final Slide slide = ClipboardUtil.getSlide(s);
            retVal = isVisibleIn(s, slide);
        }
        return retVal;
    }


    /**
     * On a slide of either placeholder type, every assigned shape is visible. Otherwise, including
     * when the slide is null, an assigned shape counts as visible only when its text is empty.
     */
    public static boolean isVisibleIn(final Shape2 s, final Slide slide) {
        boolean retVal = false;
        if (ShapeUtils.isAssigned(s)) {
            if (slide != null && (slide.isPlaceholderTypeA() || slide.isPlaceholderTypeB())) {
                retVal = true;
            } else {
                retVal = isEmptyText(ShapeUtils.getTextModel(s));
            }
        }
        return retVal;
    }
    
    /**
     * Defaults to true. A null source, one that is not a DrawingModelTextbox, or one without a
     * styled document all count as empty; otherwise empty means length 0.
     */
    public static boolean isEmptyText(ShapeTextSource m) {
        boolean retVal = true;
        if (m != null && m instanceof DrawingModelTextbox) {
            DrawingModelTextbox textbox = (DrawingModelTextbox) m;
            StyledTextDocument doc = textbox.getStyledDocument();
            if (doc != null) {
                retVal = doc.getLength() < 1;
            }
        }
        return retVal;
    }
    
    public static boolean isTypeTwelve(Shape2 s) {
        return getModelKind(s) == 12;
    }

    public static boolean isTypeEleven(Shape2 s) {
        return getModelKind(s) == 11;
    }
    
    public static boolean isTypeSixteen(Shape2 s) {
        return getModelKind(s) == 16;
    }
    
    public static boolean isTypeFourteen(Shape2 s) {
        return getModelKind(s) == 14;
    }

    /**
     * Requires an assigned, visible shape whose kind is 9 to 14 or 16.
     */
    public static boolean isVisibleSecondGroup(Shape2 s) {
        return ShapeUtils.isVisibleShape(s) && ShapeUtils.isInSecondGroup(s);
    }
    
    /**
     * Only a model's own order of -1 matches. A shape without a model reports -2 and gives false.
     */
    public static boolean hasNoOrder(Shape2 s) {
        return getModelOrder(s) == -1;
    }
    
    /**
     * True when the shape draws an outline (its line flag is set), so a line style applies to it.
     */
    public static boolean shouldApplyLine(final Shape2 s) {
        return s.isFlagSet(Shape2.FLAG_LINE);
    }

    /**
     * Combines both placeholder checks with categories 0 and 1, that is kinds 1, 2, 7 to 14 and
     * 16. Each check looks the slide up again.
     */
    public static boolean isPlaceholderOfCategory(final Shape2 s) {
        return (isPlaceholderTypeA(s) || isPlaceholderTypeB(s))
                && (isZeroCategory(s) || isOneCategory(s));
    }
 
    /**
     * Only kinds 7 and 8 have a sub-category, 1 and 2 respectively. Every other kind gives 0.
     */
    public static int toSubCategory(int kind) {
        int retVal = 0;
        switch (kind) {
        case 7:
            retVal = 1;
            break;
        case 8:
            retVal = 2;
            break;
        default:
            break;
        }
        return retVal;
    }
    
    /**
     * Returns -2, the same value getModelOrder uses for no model, for kinds with no fixed order.
     * It also returns -2 for kind 7 when orders 1 and 2 are both taken. Example: a slide with a
     * shape at order 1 but none at 2 gives 2 for kind 7.
     */
    public static int getModelOrderCode(Slide slide, int kind) {
        int retVal = -2;
        switch (kind) {
        case 0:
        case 6:
            retVal = 0;
            break;
        case 1:
        case 5:
            retVal = 1;
            break;
        case 7:
            // take the first of the orders 1 and 2 that the slide has no shape for
            if (slide.getShape(1) == null) {
                retVal = 1;
            } else if (slide.getShape(2) == null) {
                retVal = 2;
            }
            break;
        default:
            break;
        }
        return retVal;
    }
    
    /**
     * A null model is treated as kind 0, level 0, which toShapeCode turns into 4.
     */
    public static int getShapeCode(ShapeModel model) {
        int kind = 0, level = 0;
        if (model != null) {
            kind = model.getKind();
            level = model.getLevel();
        }
        return toShapeCode(kind, level);
    }
    
    /**
     * Convert to the shape code by the placeholder kind and outline level.
     */
    public static int toShapeCode(int kind, int level) {
        // Only the second branch reads the level: kind 9 at level 1 gives 7, and at level 3 gives
        // -1. Kind 16 and any unlisted kind also give -1.
        int retVal = -1;
        switch (kind) {
        case 0:
        case 3:
        case 4:
        case 5:
        case 6:
        case 15:
            retVal = 4;
            break;
        case 1:
            retVal = 0;
            break;
        case 2:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
            switch (level) {
            case 0:
                retVal = 1;
                break;
            case 1:
                retVal = 7;
                break;
            case 2:
                retVal = 8;
                break;
            default:
                break;
            }
            break;
        case 7:
            retVal = 6;
            break;
        case 8:
            retVal = 5;
            break;
        default:
            break;
        }
        return retVal;
    }
    
    public static StyledTextDocument getTextFrame(final Shape2 s) {
        final DrawingModelTextbox m = getTextModel(s);
        StyledTextDocument styledDoc = null;
        if (m != null) {
            styledDoc = m.getStyledDocument();
        }
        return styledDoc;
    }
    
    /**
     * The text model is the TEXT_KEY property of an ExtendedShape, and the cast throws
     * ClassCastException if that property holds another type. Any other shape type gives null.
     */
    public static DrawingModelTextbox getTextModel(final Shape2 s) {
        DrawingModelTextbox textModel = null;
        if (s != null && s instanceof ExtendedShape) {
            ExtendedShape es = (ExtendedShape) s;
            Object obj = es.getProperty(Shape2.TEXT_KEY);
            if (obj != null) {
                textModel = (DrawingModelTextbox) obj;
            }
        }
        return textModel;
    }

    /**
     * A posShape without a model passes kind 0 and order -2, whose category is -1. Then only an
     * unassigned shape whose linked shape has category -1 can match.
     */
    public static Shape2 findShapeLike(final Slide slide, Shape2 posShape) {
        int kind = getModelKind(posShape);
        int order = getModelOrder(posShape);
        return findMatchingShape(slide, kind, order);
    }
    
    /**
     * Search the slide for a shape of the same category as the given kind and of the given order.
     * @param kind
     *            model kind
     * @return
     */
    public static Shape2 findMatchingShape(final Slide slide, final int kind, final int order) {
        // Assigned shapes must match both category and order. Unassigned ones match by their
        // linked shape's category alone, ignoring order, and the unassigned shape itself is
        // returned, not the linked one. The first match in list order wins.
        Shape2 retVal = null;
        IShapeList shapes = slide.getShapeList();
        for (int i = 0; i < shapes.getShapeCount(); ++i) {
            Shape2 s = shapes.getShape(i);
            if (isAssigned(s)) {
                if (getCategory(s) == toCategory(kind) && getModelOrder(s) == order) {
                    retVal = s;
                    break;
                }
            } else if (s.getLinkedShape() != null && getCategory(s.getLinkedShape()) == toCategory(kind)) {
                retVal = s;
                break;
            }
        }
        return retVal;
    }
    
    /**
     * Find a shape from Master by the specific integer constant
     */
    public static Shape2 findFirstShape(final Master master, final int kind) {
        // Returns the first shape collected for the kind, in the order collectShapes produced, or
        // null when nothing matches.
        Shape2 retVal = null;
        final IShapeList shapes = collectShapes(master, kind);
        if (shapes.getShapeCount() > 0) {
            retVal = shapes.getShape(0);
        }
        return retVal;
    }
    
    public static Shape2 findFirstShapeIn(final Slide slide, final int kind) {
        Shape2 retVal = null;
        final IShapeList shapes = collectShapes(slide, kind);
        if (shapes.getShapeCount() > 0) {
            retVal = shapes.getShape(0);
        }
        return retVal;
    }
    
    /**
     * Kinds of category 2 (3 to 6) must match exactly, while any other kind matches by category;
     * for example, kind 7 collects every assigned shape of kind 1 or 7. For an unassigned shape,
     * its linked shape is added instead of the shape. Each call returns a new ShapeGroup.
     */
    public static IShapeList collectShapes(final Slide slide, final int kind) {
        IShapeList retVal = new ShapeGroup();
        final IShapeList shapes = slide.getShapeList();
        for (int i = 0; i < shapes.getShapeCount(); ++i) {
            final Shape2 s = shapes.getShape(i);
            if (isAssigned(s)) {
                if (isTwoCategory(kind)) {
                    if (getModelKind(s) == kind) {
                        retVal.add(s);
                    }
                } else if (ShapeUtils.getCategory(s) == ShapeUtils.toCategory(kind)) {
                    retVal.add(s);
                }
            } else if (s.getLinkedShape() != null) {
                Shape2 layout = s.getLinkedShape();
                if (ShapeUtils.getCategory(layout) == ShapeUtils.toCategory(kind)) {
                    retVal.add(layout);
                }
            }
        }
        return retVal;
    }
    
    /**
     * Find a visible shape of the given kind; slides of placeholder type A or B give null.
     * @param slide
     * @param kind
     * @return
     */
    public static Shape2 findShapeOfKind(final Slide slide, int kind) {
        // Kind 12 is looked up only among the children. Every other kind falls back to the slide's
        // own shape list when the children give nothing.
        Shape2 s = null;
        if (!slide.isPlaceholderTypeA() && !slide.isPlaceholderTypeB()) {
            // search the child list of the slide's shapes first,
            // if not found, search the slide's shapes themselves
            s = findShapeOfKindIn(slide.getShapeList().getChildren(), kind);
            if (s == null && kind != 12) {
                s = findShapeOfKindIn(slide.getShapeList(), kind);
            }
        }
        return s;
    }

    
    /**
     * Both passes consider only shapes that isVisibleShape accepts. An exact kind match in the
     * first pass always wins over the fallback.
     */
    private static Shape2 findShapeOfKindIn(IShapeList shapes, int kind) {
        Shape2 retVal = null;
        for (int i = 0; i < shapes.getShapeCount(); ++i) {
            Shape2 s = shapes.getShape(i);
            if (isVisibleShape(s)) {
                if (getModelKind(s) == kind) {
                    retVal = s;
                    break;
                }
            } 
        }
        /*
         * Fallback: kinds 16 and 11 take any visible shape of the second group,
         * other kinds take a visible shape of kind 9.
         */
        if (retVal == null) {
            for (int i = 0; i < shapes.getShapeCount(); ++i) {
                Shape2 s = shapes.getShape(i);
                if (isVisibleShape(s)) {
                    if ((kind == 16) || (kind == 11)) {
                        if (isInSecondGroup(s)) {
                            retVal = s;
                            break;
                        }
                    } else if (getModelKind(s) == 9) {
                        retVal = s;
                        break;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * <PRE>
     * Retrieve the matching shape in the given slide by the integer constant.
     * </PRE> 
     * @param slide
     * @param layoutType
     * @return
     */
    public static Shape2 findShapeByType(final Slide slide, final int layoutType) {
        // Layout type 0 maps to kind 1, 5 to 8, 6 to 7, and all others to 9. Kinds 8 and 9 are in
        // category 1, so for them any shape of category 1 matches, while kinds 1 and 7 need an
        // exact kind. The first match in list order is returned, whether assigned or not.
        int kind = 9;
        switch (layoutType) {
        case 0:
            kind = 1;
            break;
        case 5:
            kind = 8;
            break;
        case 6:
            kind = 7;
            break;
        default:
            break;
        }
        
        final IShapeList shapes = slide.getShapeList();
        for (int i = 0; i < shapes.getShapeCount(); ++i) {
            Shape2 s = shapes.getShape(i);
            int modelKind = ShapeUtils.getModelKind(s);
            if (isOneCategory(kind)) {
                if (ShapeUtils.toCategory(kind) == ShapeUtils.toCategory(modelKind)) {
                    return s;
                }
            } else if (kind == modelKind) {
                return s;
            }
        }
        return null;
    }

    /**
     * Returns null when the item is too small. Example with size 32x32 and item (0,0,100,80):
     * outside a scroll pane the box is (34,24,32,32). Inside one, where width and height must
     * exceed 64, it is (18,8,64,64), twice the size, around the item's center.
     */
    public static Rectangle computeCenteredBounds(ShowDocumentView docView, Rectangle itemBounds, boolean isInScrollPane) {
        Rectangle retVal = null;
        
        Dimension size = computeBoundsSize(docView);
        if (isInScrollPane) {
            if (itemBounds.width > size.width * 2 && itemBounds.height > size.height * 2) {
                retVal = new Rectangle();
                retVal.x = itemBounds.x + itemBounds.width / 2 - size.width;
                retVal.y = itemBounds.y + itemBounds.height / 2 - size.height;
                retVal.width = size.width * 2;
                retVal.height = size.height * 2;
            }    
        } else {
            if (itemBounds.width > size.width && itemBounds.height > size.height) {
                retVal = new Rectangle();
                retVal.x = itemBounds.x + (itemBounds.width - size.width) / 2;
                retVal.y = itemBounds.y + (itemBounds.height - size.height) / 2;
                retVal.width = size.width;
                retVal.height = size.height;
            }
        }
        return retVal;
    }

    /**
     * Starts at 32x32 and shrinks each side to an eighth of the scaled slide size, rounded, when
     * that side is under 256 pixels. A 200x300 slide gives 25x32.
     */
    public static Dimension computeBoundsSize(ShowDocumentView docView) {
        Dimension retVal = new Dimension(32, 32);
        
        Dimension scaledSlideSize = docView.logToDev(docView.getShowDocument().getPageSetup().getPaperSize());
        
        if (scaledSlideSize.width < retVal.width * 8) {
            retVal.width = (int) Math.round(scaledSlideSize.width / 8.0);
        }
        
        if (scaledSlideSize.height < retVal.height * 8) {
            retVal.height = (int) Math.round(scaledSlideSize.height / 8.0);
        }
        
        return retVal;
    }

    /**
     * Get the assigned shapes of category 0 or 1 in the slide: those of kind 2, 9 or 8
     * that have an order, sorted by order, followed by those without an order.
     * @param slide the slide
     * @return the ordered list of shapes.
     */
    public static ArrayList sortShapesForDisplay(Slide slide) {
        ArrayList acc = new ArrayList();
        ArrayList addLast = new ArrayList();
        IShapeList shapes = slide.getShapeList();
        for(int i = 0; i < shapes.getShapeCount(); ++i) {
            Shape2 s = shapes.getShape(i);
            // Skips shapes of category -1 or 2 and unassigned ones. Among the rest, a negative
            // order sends the shape to the tail whatever its kind, while an ordered shape not of
            // kind 2, 9 or 8 is dropped.
            if (ShapeUtils.getCategory(s) == -1 || ShapeUtils.getCategory(s) == 2 || !ShapeUtils.isAssigned(s)) {
                continue;
            }
            if (ShapeUtils.getModelOrder(s) < 0) {
                addLast.add(s);
            } else {
                int kind = ShapeUtils.getModelKind(s);
                if (kind == 2 || kind == 9 || kind == 8) {
                    acc.add(s);
                }
            }
        }
        // Collections.sort is stable, so equal orders keep list order. The tail is appended
        // unsorted, in list order.
        Collections.sort(acc, orderComparator);
        acc.addAll(addLast);
        return acc;
    }
}
