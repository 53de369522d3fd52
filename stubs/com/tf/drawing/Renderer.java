// Stand-in for the outside drawing library: the plain painter of a shape view.
package com.tf.drawing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MultipleGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.LinearGradientPaint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import com.tf.common.imageutil.CachedImage;
import com.tf.drawing.util.TransformUtil;

/**
 * Paints a shape plainly from its model at the view's zoom: its geometry filled with its fill
 * (solid, gradient or picture), its picture, then its outline. Not a full drawing engine.
 */
public class Renderer {
    public void paint(Graphics2D g, ShapeView view) {
        Shape2 shape = view.getModel();
        ViewContext context = view.getDrawingView();
        Rectangle2D bounds = context.getShapeBounds2D(shape);
        AffineTransform transform = TransformUtil.createTransform(shape, bounds.getCenterX(), bounds.getCenterY());
        Shape outline = transform.createTransformedShape(ShapePathBuilder.INSTANCE.buildPath(shape, bounds.getBounds()));
        if (!ShapePathBuilder.INSTANCE.isLine(shape)) {
            paintFill(g, outline, bounds, shape, shape.getFillFormat());
        }
        int pictureId = shape.getBlipFormat().getImageId();
        if (pictureId != -1) {
            BufferedImage image = findImage(shape, pictureId);
            if (image != null) {
                AffineTransform saved = g.getTransform();
                g.transform(transform);
                g.drawImage(image, (int) bounds.getX(), (int) bounds.getY(), (int) Math.round(bounds.getWidth()),
                        (int) Math.round(bounds.getHeight()), null);
                g.setTransform(saved);
            }
        }
        paintLine(g, outline, shape, shape.getLineFormat(), context.getZoomFactor(), context.getResolution());
    }

    /**
     * Fills an area with a fill format; bounds is the rectangle gradients and pictures span.
     */
    public static void paintFill(Graphics2D g, Shape area, Rectangle2D bounds, Shape2 shape, FillFormat fill) {
        if (!fill.isFilled() || bounds.isEmpty()) {
            return;
        }
        Paint saved = g.getPaint();
        int alpha = (int) Math.round(255 * fill.getOpacity());
        int type = fill.getFillType();
        if (fill.isGradient()) {
            g.setPaint(createGradient(fill, bounds, shape));
            g.fill(area);
        } else if ((type == 2 || type == 3) && fill.getBlipId() != -1 && findImage(shape, fill.getBlipId()) != null) {
            BufferedImage image = findImage(shape, fill.getBlipId());
            if (type == 2) {
                g.setPaint(new TexturePaint(image, new Rectangle2D.Double(bounds.getX(), bounds.getY(),
                        image.getWidth(), image.getHeight())));
                g.fill(area);
            } else {
                Shape clip = g.getClip();
                g.clip(area);
                g.drawImage(image, (int) bounds.getX(), (int) bounds.getY(), (int) Math.round(bounds.getWidth()),
                        (int) Math.round(bounds.getHeight()), null);
                g.setClip(clip);
            }
        } else {
            g.setPaint(fill.getForeColor().toColor(shape, alpha));
            g.fill(area);
        }
        g.setPaint(saved);
    }

    private static Paint createGradient(FillFormat fill, Rectangle2D bounds, Shape2 shape) {
        GradientStop[] stops = fill.getGradientStops();
        if (stops == null || stops.length < 2) {
            stops = new GradientStop[] {new GradientStop(fill.getForeColor(), 0), new GradientStop(fill.getBackColor(), 1)};
        }
        float[] fractions = new float[stops.length];
        Color[] colors = new Color[stops.length];
        float last = -1;
        for (int i = 0; i < stops.length; i++) {
            float position = (float) Math.max(0, Math.min(1, stops[i].getPosition()));
            fractions[i] = position <= last ? Math.min(1, last + 0.0001f) : position;
            last = fractions[i];
            double opacity = i == 0 ? fill.getOpacity() : i == stops.length - 1 ? fill.getSecondaryOpacity() : 1;
            colors[i] = stops[i].getColor().toColor(shape, (int) Math.round(255 * opacity));
        }
        if (fractions[stops.length - 1] <= fractions[stops.length - 2]) {
            fractions[stops.length - 2] = Math.max(0, fractions[stops.length - 1] - 0.0001f);
        }
        if (fill.getFillType() == 5 || fill.getFillType() == 6) {
            Point2D center = new Point2D.Double(bounds.getCenterX(), bounds.getCenterY());
            float radius = (float) Math.max(1, Math.hypot(bounds.getWidth(), bounds.getHeight()) / 2);
            return new RadialGradientPaint(center, radius, fractions, colors);
        }
        double angle = Math.toRadians(fill.getGradientAngle());
        double half = (Math.abs(bounds.getWidth() * Math.cos(angle)) + Math.abs(bounds.getHeight() * Math.sin(angle))) / 2;
        half = Math.max(half, 0.5);
        double dx = Math.cos(angle) * half;
        double dy = Math.sin(angle) * half;
        Point2D start = new Point2D.Double(bounds.getCenterX() - dx, bounds.getCenterY() - dy);
        Point2D end = new Point2D.Double(bounds.getCenterX() + dx, bounds.getCenterY() + dy);
        MultipleGradientPaint.CycleMethod cycle = fill.getGradientFocus() != 0
                ? MultipleGradientPaint.CycleMethod.REFLECT : MultipleGradientPaint.CycleMethod.NO_CYCLE;
        return new LinearGradientPaint(start, end, fractions, colors, cycle);
    }

    /**
     * Strokes an outline with a line format; the width in points is scaled by zoom and dpi.
     */
    private static void paintLine(Graphics2D g, Shape outline, Shape2 shape, LineFormat line, int zoom, int dpi) {
        if (!line.isVisible()) {
            return;
        }
        Stroke savedStroke = g.getStroke();
        Paint savedPaint = g.getPaint();
        float width = (float) (line.getWidth() * zoom / 100.0 * dpi / 72.0);
        Stroke stroke = line.getLineStroke() != null ? line.getLineStroke()
                : StrokeFactory.createStroke(width, line.getDashStyle(), BasicStroke.CAP_BUTT,
                        BasicStroke.JOIN_MITER, 8f, line.getCompoundType());
        g.setPaint(line.getColor().toColor(shape));
        if (stroke instanceof FillStroke) {
            g.fill(stroke.createStrokedShape(outline));
        } else {
            // width 0 is the thinnest line the device shows: a BasicStroke of width 0, not antialiased
            Object savedAntialias = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
            if (line.getWidth() == 0) {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            }
            g.setStroke(stroke instanceof LineStroke ? ((LineStroke) stroke).stroke : stroke);
            g.draw(outline);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedAntialias);
        }
        g.setStroke(savedStroke);
        g.setPaint(savedPaint);
    }

    /** The decoded picture of the id in the store of the shape's sheet, or null. */
    private static BufferedImage findImage(Shape2 shape, int id) {
        Sheet sheet = shape.getSheet();
        DrawingComponent store = sheet == null ? null : sheet.getDrawingComponent();
        CachedImage cached = store == null ? null : store.getImage(id);
        try {
            Image image = cached == null ? null : cached.getImage();
            return image instanceof BufferedImage ? (BufferedImage) image : null;
        } catch (IOException e) {
            return null;
        }
    }
}
