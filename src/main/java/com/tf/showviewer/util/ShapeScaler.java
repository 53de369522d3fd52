package com.tf.showviewer.util;

import com.tf.drawing.IBounds;
import com.tf.drawing.IClientTextbox;
import com.tf.drawing.IShape;
import com.tf.drawing.IShapeList;
import com.tf.drawing.RectangularBounds;
import com.tf.drawing.util.RotationUtil;
import com.tf.drawing.util.ShapeListUtil;
import com.tf.showviewer.doc.PaperSize;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableCell;
import com.tf.showviewer.doc.beltran.TableCellProperties;
import com.tf.showviewer.doc.beltran.TableRow;
import com.tf.showviewer.doc.beltran.handler.TableLayout;
import com.tf.showviewer.doc.beltran.simpletype.STCoordinate;
import com.tf.showviewer.doc.beltran.simpletype.STTextVerticalType;
import com.tf.showviewer.doc.drawingmodel.DrawingModelTextbox;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility functions that scale shapes up or down.
 */
public class ShapeScaler {

    /**
     * Scale the shapes found in a slide according to a given slide orientation.
     * 
     * @param slide
     *            A current slide
     * @param currentDoc
     *            A document containing the current slide
     * @param destDoc
     *            A destination document
     */
    public static void scaleSlide(Slide slide, ShowDocument currentDoc,
            ShowDocument destDoc) {
        // scaleShapes casts every list element to Slide, so the single slide is wrapped in a
        // one-element list rather than passed as a shape.
        final ArrayList shapes = new ArrayList();
        shapes.add(slide);
        scaleShapes(shapes, currentDoc.getPageSetup(), destDoc.getPageSetup());
    }

    /** 
     * Scale the shapes found in the slides according to a given slide orientation. 
     *  
     * @param slides 
     * @param currentDoc
     * @param destDoc
     */
    public static void scaleSlides(List slides,
            ShowDocument currentDoc, ShowDocument destDoc) {
        ShapeScaler.scaleShapes(slides, currentDoc.getPageSetup(), destDoc.getPageSetup());
    }

    /**
     * Scale the shapes found in the given slides according to a
     * given slide orientation.
     * 
     * @param shapes
     * @param currentPage
     * @param destPage
     */
    public static void scaleShapes(List shapes,
            PaperSize currentPage, PaperSize destPage) {

        if (shapes == null) {
            return;
        }

        // Tables get their text scaled by heightRatio; every other shape uses this diagonal
        // factor, which stays 1 unless both paper dimensions change.
        float prevDiagRatio = computeScaleFactor(currentPage, destPage);
		Dimension currentDim = currentPage.getPaperSize();
		Dimension dstPaperDim = destPage.getPaperSize();

		double destWidth = dstPaperDim.getWidth();
		double destHeight = dstPaperDim.getHeight();

		double currentWidth = currentDim.getWidth();
		double currentHeight = currentDim.getHeight();

		// The bounds ratios use the raw paper sizes and ignore orientation, unlike
		// computeScaleFactor.
		double widthRatio = destWidth / currentWidth;
		double heightRatio = destHeight / currentHeight;

        // first, scale the text of all shapes in the slides
        for (int i = 0; i < shapes.size(); i++) {
            Slide slide = (Slide) shapes.get(i);
            // Text runs over the collected shape list, while the bounds pass below uses only the
            // slide's own shape list.
            IShapeList slideShapes = ShapeListUtil.collectShapes(slide.getShapeList());
            for (int j = 0; j < slideShapes.getShapeCount(); ++j) {
                IShape sp = slideShapes.getShape(j);
                if (sp instanceof Beltran) {
                    if (heightRatio != 1) {
                        ShapeScaler.scaleText(sp, (float) heightRatio);
                    }
                } else {
                    if (prevDiagRatio != 1) {
                        ShapeScaler.scaleText(sp, prevDiagRatio);
                    }
                }
            }
        }


        // In order to avoid problems with the font size of a scaled shape, we
        // scale first all the text shapes, and then all the shapes.
        for (int i = 0; i < shapes.size(); i++) {
            Slide slide = (Slide) shapes.get(i);
            IShapeList slideShapes = slide.getShapeList();
            for (int j = 0; j < slideShapes.getShapeCount(); ++j) {
                IShape sp = slideShapes.getShape(j);
                scaleShape(sp, widthRatio, heightRatio);
            }
        }
    }

    /**
     * Scale the bounds of a single graphic shape.
     * 
     * @param sp
     *            shape to scale
     * 
     * @param widthRatio
     *            the width ratio to apply
     * 
     * @param heightRatio
     *            the height ratio to apply
     */
    public static void scaleShape(IShape sp, double widthRatio,
            double heightRatio) {
        // A ratio of exactly 1 on both axes leaves bounds, table margins and row heights
        // untouched.
        if (widthRatio == 1 && heightRatio == 1) {
            return;
        }
        
        if (sp.hasProperty(IShape.BOUNDS)) {
            IBounds bounds = (IBounds) sp
                .getProperty(IShape.BOUNDS);

            if (bounds instanceof RectangularBounds) {
                // The int casts truncate toward zero, e.g. width 33 at ratio 0.5 gives 16, not 17.
                int sx = (int) (((RectangularBounds) bounds).getX() * widthRatio);
                int sy = (int) (((RectangularBounds) bounds).getY() * heightRatio);
                int sw = (int) (((RectangularBounds) bounds).getWidth() * widthRatio);
                int sh = (int) (((RectangularBounds) bounds).getHeight() * heightRatio);

                if (sp instanceof Beltran) {
                    Beltran table = (Beltran) sp;
                    TableLayout.scaleToRectangle(table, new Rectangle(sx, sy,
                            sw, sh));
                    
                    // Scale the cell margins; rows whose cells are all
                    // horizontal get a fixed row height.
                    List trs = table.getTableRowList();
                    
                    for (Iterator it = trs.iterator(); it.hasNext();) {
                        TableRow tr = (TableRow) it.next();
                        // The flag stays true only when every cell's text direction is Horizontal;
                        // a row with no cells also keeps it true and gets the fixed height.
                        boolean isVertical = true;
                        for (Iterator it1 = tr.getTableCellList().iterator(); it1.hasNext();) {
                            TableCell tc = (TableCell) it1.next();
                            TableCellProperties pr = tc.getTableCellProperties();
                            // Unset margins fall back to 144 left and right and 72 top and bottom
                            // before scaling, so after this loop every cell has all four margins
                            // set explicitly.
                            int lm = pr.getLeftMargin() != null ? (int) pr.getLeftMargin().getValue().longValue() : 144;
                            int rm = pr.getRightMargin() != null ? (int) pr.getRightMargin().getValue().longValue() : 144;
                            int tm = pr.getTopMargin() != null ? (int) pr.getTopMargin().getValue().longValue() : 72;
                            int bm = pr.getBottomMargin() != null ? (int) pr.getBottomMargin().getValue().longValue() : 72;
                            pr.setLeftMargin(STCoordinate.valueOf((int) (lm * widthRatio)));
                            pr.setRightMargin(STCoordinate.valueOf((int) (rm * widthRatio)));
                            pr.setTopMargin(STCoordinate.valueOf((int) (tm * heightRatio)));
                            pr.setBottomMargin(STCoordinate.valueOf((int) (bm * heightRatio)));
                            if (pr.getTextDirection() != STTextVerticalType.Horizontal) {
                                isVertical &= false;
                            }
                        }
                        if (isVertical) {
                            tr.setRowHeight(STCoordinate.valueOf(20));
                        }
                    }
                } else if (RotationUtil.isRotated(sp)) {
                    // Rotate the shape, scale the rotated outline, then rotate
                    // the scaled outline back to obtain the new bounds.
                    Rectangle origRect = ((RectangularBounds) bounds).getRectangle();
                    double deg = sp.getRotation();
                    // A single flip mirrors the shape, which reverses the visual turning
                    // direction; two flips cancel out.
                    if (sp.isFlipH() ^ sp.isFlipV()) {
                        deg = -deg;
                    }
                    Shape shape = 
                        AffineTransform.getRotateInstance(Math.toRadians(deg), 
                            origRect.getCenterX(),
                            origRect.getCenterY()).createTransformedShape(origRect);
                    // Scaling the rotated outline and rotating it back about the centre of its new
                    // box gives the scaled shape's unrotated box. A plain x/y scale of the bounds
                    // would distort rotated shapes when the ratios differ.
                    shape = AffineTransform.getScaleInstance(widthRatio, 
                        heightRatio).createTransformedShape(shape);
                    Rectangle bd = shape.getBounds();
                    shape = AffineTransform.getRotateInstance(Math.toRadians(-deg),
                     bd.getCenterX(), bd.getCenterY()).createTransformedShape(shape);
                    sp.setBounds(new RectangularBounds(shape.getBounds()));                    
                } else {
                    sp.setBounds(new RectangularBounds(new Rectangle(sx, sy, sw, sh)));
                }
            }
        }
    }


    /**
     * Scale the text of a shape given a certain scale ratio
     */
    public static void scaleText(IShape parent, float ratio) {
        if (parent instanceof Beltran) {
            Beltran table = (Beltran) parent;
            List trs = table.getTableRowList();
            for (Iterator it = trs.iterator(); it.hasNext();) {
                TableRow tr = (TableRow) it.next();
                for (Iterator it1 = tr.getTableCellList().iterator(); it1.hasNext();) {
                    TableCell tc = (TableCell) it1.next();
                    // Table cells pass false to scaleFontSize, and DrawingModelTextbox documents
                    // pass true; client textboxes of any other type are left unscaled.
                    tc.getTextBody().getDefaultStyledDocument().scaleFontSize(ratio, false);
                }
            }
        } else {
            IClientTextbox ctb = parent.getClientTextbox();
            if (ctb != null) {
                if (ctb instanceof DrawingModelTextbox) {
                	DrawingModelTextbox showCtb = (DrawingModelTextbox) ctb;
                	showCtb.getStyledDocument().scaleFontSize(ratio, true);
                }
            }
        }
    }

    /**
     * A scale ratio is invalid when one of the ratios is inf, nan, not positive or one
     */
    private static boolean isValidScale(double inRatioW, double inRatioH) {
        // True only when both ratios are finite and positive and neither equals 1.
        boolean valid = false;
        if (!(!isFinite(inRatioW) || inRatioW <= 0.0 || 
        		!isFinite(inRatioH) || inRatioH <= 0.0)) {
            if ((inRatioW != 1.0) && (inRatioH != 1.0)) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Whether the value is neither inf nor nan
     */
    private static boolean isFinite(double inValue) {
        if (Double.isNaN(inValue) || Double.isInfinite(inValue)) {
            return false;
        }
        return true;
    }

    /**
     * Calculates a scale ratio value according to the given two paper dimensions.
     * The returning value will be used as a ratio to adjust the font size of
     * shape when new paper should be applied into the original/master paper.
     *
     * @param anOldPaper
     * @param aNewPaper
     * @return
     */
    public static float computeScaleFactor(PaperSize anOldPaper,
            PaperSize aNewPaper) {
        float scaleFactor = 1.0f;

        Dimension firstDim = anOldPaper.getPaperSize();
        Dimension secondDim = aNewPaper.getPaperSize();

        double ratioW = 1.0;
        double ratioH = 1.0;
        double destWidth = secondDim.getWidth();
        double destHeight = secondDim.getHeight();
        double currentWidth = firstDim.getWidth();
        double currentHeight = firstDim.getHeight();

        // Ratios are formed only when width and height both differ; if only one changes, the
        // factor stays 1.
        if ((destWidth != currentWidth) && (destHeight != currentHeight)) {
            if (anOldPaper.getOrientation() == aNewPaper.getOrientation()) {
                ratioW = destWidth / currentWidth;
                ratioH = destHeight / currentHeight;
            } else {
                // With opposite orientations the destination sides are swapped before comparing,
                // so a rotated sheet of the same paper yields ratios of 1 and no font scaling.
                ratioW = destHeight / currentWidth;
                ratioH = destWidth / currentHeight;
            }
        }

        if (isValidScale (ratioW, ratioH)) {
            // The ratios only decide whether to scale; the factor is the diagonal ratio, e.g.
            // 1000x750 to 800x600 gives 1000 / 1250 = 0.8.
            scaleFactor = diagonalRatio (firstDim, secondDim);
        }

        return scaleFactor;
    }

    /**
     * Ratio of the diagonal of the destination dimension to the diagonal of
     * the source dimension.
     *
     * @param aSrcDim
     * @param aDstDim
     * @return
     */
    private static float diagonalRatio (Dimension aSrcDim,
            Dimension aDstDim) {
        double diagPoint =
            Math.hypot (aSrcDim.getWidth(), aSrcDim.getHeight());
        double diagScale =
            Math.hypot (aDstDim.getWidth(), aDstDim.getHeight());
        return (float) (diagScale / diagPoint);
    }
}
