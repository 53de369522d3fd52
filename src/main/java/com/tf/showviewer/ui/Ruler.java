package com.tf.showviewer.ui;

import com.tf.common.control.TFPanel;
import com.tf.common.control.laf.TFTheme;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

/**
 * Ruler for the show app.
 */
public class Ruler extends TFPanel {

	public static final int PANEL_SIZE = 25;
	public static final int TOP_OFFSET = 5;
    public static final int THICKNESS = 12;
    /**
     * These are pixel thresholds compared against tick spacing. Minor ticks need a gap over 4.4 px
     * and half ticks a gap over 7.2 px. MAJOR_TICK_SPACING is the minimum pixel distance between
     * labels.
     */
    private static final double MINOR_TICK_THRESHOLD = 4.4d;
    private static final double MEDIUM_TICK_THRESHOLD = 7.2d;
    private static final double MAJOR_TICK_SPACING = 24.5d;
    
    protected DisplayMode2 orientation;
    protected com.tf.showviewer.documentview.AbstractZoomView documentView;
    
    /**
     * Constructor.
     */
    public Ruler(com.tf.showviewer.documentview.AbstractZoomView documentView, DisplayMode2 orientation) {
        this.documentView = documentView;
        this.orientation = orientation;
    }
    
	/**
	 * Draw order: background, zero label, ticks under a narrowed clip, then the saved state is
	 * restored.
	 */
	public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Color oldColor = g.getColor();
        Font oldFont = g.getFont();

        // Retrieve bounds.
		Rectangle ruler = computeRulerBounds();
        if (ruler == null) {
        	return;
        }
        
        // For vertical ruler.
        if (orientation == DisplayMode2.Vertical) {
			// Rotates axises.
			Graphics2D g2 = (Graphics2D)g;
			// Rotating 270 degrees about the origin maps a drawn point (x, y) to (y, -x). The
			// vertical ruler is therefore laid out along a negative x range and ends up running
			// down the panel.
			AffineTransform transform = AffineTransform.getRotateInstance(Math.toRadians(270), 0, 0);
			g2.transform(transform);
		}

		// Draw.
		drawBackground(g, ruler);
		g.setFont(new Font(com.tf.common.font.FontUtil.getFontName(ClipboardUtil.getUIFontName()), Font.PLAIN, 12));
		g.setColor(ShowCursors.getRulerTextColor());
		drawZeroLabel(g, ruler);
	
		Rectangle curClipRect = g.getClipBounds();
		// Ticks past either end of the ruler are cut off here, because the tick loop may step one
		// tick beyond the edge.
		g.setClip(intersectRect(curClipRect, ruler));
		drawTicks(g, DisplayMode2.Left, ruler);
		drawTicks(g, DisplayMode2.Right, ruler);
		// Restores the clip before the rotation is undone.
		g.setClip(curClipRect);
	
		g.setColor(oldColor);
		g.setFont(oldFont);

		// For vertical ruler.
        if (orientation == DisplayMode2.Vertical) {
	        // Back to old transform.
	        Graphics2D g2 = (Graphics2D)g;
	        // Undoes the rotation so later painting with this Graphics uses the normal axes.
	        AffineTransform transform = AffineTransform.getRotateInstance(-Math.toRadians(270), 0, 0);
	        g2.transform(transform);
        }
	}
	
	/**
	 * Narrows only the horizontal extent; y and height stay those of r1. Example: r1 x 0..200 and
	 * r2 x 50..300 give x 50, width 150. Disjoint ranges give width 0.
	 */
	private Rectangle intersectRect(Rectangle r1, Rectangle r2) {
		
		Rectangle result = new Rectangle(r1);
		
		int resultX = Math.max(r1.x, r2.x);
		int resultRightX = Math.min(r1.x+r1.width, r2.x+r2.width);
		result.x = resultX;
		result.width = Math.max(0, resultRightX-resultX);
		
		return result;
	}

    /**
     * Computes bounds of ruler on the screen.
     */
	protected Rectangle computeRulerBounds() {
		Dimension slideSize = documentView.getShowDocument().getPageSetup().getPaperSize();
        
        Rectangle ruler = new Rectangle();
        switch (orientation) {
        case Horizontal :
            ruler.x = documentView.getHorizontalMargin();
            ruler.y = TOP_OFFSET;
            ruler.width = documentView.logToDeviceUnit(slideSize.width);
            ruler.height = THICKNESS;
            break;

        case Vertical :
            // Negative so that the 270-degree rotation maps it into view. Example: margin 20 and
            // height 300 px give x -320..-20, which lands at y 20..320 on the panel.
            ruler.x = -documentView.getVerticalMargin() - documentView.logToDeviceUnit(slideSize.height);
            ruler.y = TOP_OFFSET;
            ruler.width = documentView.logToDeviceUnit(slideSize.height);
            ruler.height = THICKNESS;
            break;            
        }
        
        return ruler;
	}
	
    /**
     * Paints background of ruler.
     */
	protected void drawBackground(Graphics g, Rectangle ruler) {
		// Draws background.
        g.setColor(ShowCursors.getRulerBackground());
        g.fillRect(ruler.x, ruler.y, ruler.width, ruler.height);
        
		// Draws border line.
		drawBorder(g, ruler.x, ruler.y, ruler.width, ruler.height);
	}
	
    /**
     * Draws border of ruler.
     */
	protected void drawBorder(Graphics g, int rulerX, int rulerY, int rulerWidth, int rulerHeight) {
        g.setColor(TFTheme.getBorderColor());
        switch (orientation) {
        case Horizontal :
	        // The outline sits one pixel outside the filled area on each side.
	        g.drawRect(rulerX-1, rulerY-1, rulerWidth+1, rulerHeight+1);
            break;

        case Vertical :
	        g.drawRect(rulerX, rulerY-1, rulerWidth+1, rulerHeight+1);
            break;
        }
	}
	
    /**
     * Draws major ticks and labels of ruler.
     */
	protected void drawTicks(Graphics g, DisplayMode2 side, Rectangle ruler) {
		// Logical unit per major tick.
		double logUnitsPerMajorTick;
		if(ClipboardUtil.getMeasureUnit() == 1) {
			// 1000 hundredths of a mm here or 100 hundredths of an inch below, so a major tick is
			// 1 cm or 1 inch depending on the measure unit.
			logUnitsPerMajorTick = documentView.fromHundredthMm(1000);
		} else {
			logUnitsPerMajorTick = documentView.fromHundredthInch(100);
		}
		// Device unit per major tick.
		final double pixelUnitsPerMajorTick = documentView.logToDeviceUnit(logUnitsPerMajorTick);
		
		// Caclulate tick frequency for label.
		int majorTickFrequency = (int)Math.ceil(MAJOR_TICK_SPACING / pixelUnitsPerMajorTick);
        
        // Draws ticks.
		int zeroOffset = getCenterX();// offset to zero line
        int nTicks1;
		if (side == DisplayMode2.Left) {
            nTicks1 = zeroOffset - ruler.x;
		} else {
            nTicks1 = ruler.x + ruler.width - zeroOffset;
		}
		
        int nTicks = 1;
        // Counts ticks outward from the zero line. Example: a 100 px span at 40 px per tick runs
        // nTicks 1..3, and the third, at 120 px, falls past the edge and is clipped.
        while(nTicks < (nTicks1/pixelUnitsPerMajorTick)+1.0d) {
            int ticksOffset;// offset to current tick
            if (side == DisplayMode2.Left) {
            	ticksOffset = zeroOffset - (int)Math.round(pixelUnitsPerMajorTick * nTicks);
            } else {
            	ticksOffset = zeroOffset + (int)Math.round(pixelUnitsPerMajorTick * nTicks);
            }
            
			// A labeled tick gets no tick line. Other ticks get one only when half ticks are also
			// shown, i.e. above 14.4 px per major tick.
			if (nTicks % majorTickFrequency == 0) {
                drawLabel(g, String.valueOf(nTicks), ticksOffset, ruler);
            } else if (pixelUnitsPerMajorTick / 2.0d > MEDIUM_TICK_THRESHOLD) {
            	drawMajorTick(g, ticksOffset, ruler);
			}

            if (pixelUnitsPerMajorTick / 2.0d > MEDIUM_TICK_THRESHOLD) {
	        	if (side == DisplayMode2.Left) {
	        		drawMajorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick / 2.0d), ruler);
	        	} else {
	        		drawMajorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick / 2.0d), ruler);
	        	}
            }
            
            // Draws sub ticks.
            if(ClipboardUtil.getMeasureUnit() == 1) {
	            // Draw sub ticks.
	            if (pixelUnitsPerMajorTick / 4.0d > MINOR_TICK_THRESHOLD) {
	            	if (side == DisplayMode2.Left) {
	            		drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick / 4.0d), ruler);
	            		drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick * 3.0d / 4.0d), ruler);
	            	} else {
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick / 4.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick * 3.0d / 4.0d), ruler);
	            	}
	            }
            } else {
	            // Draw sub ticks.
	            if (pixelUnitsPerMajorTick / 8.0d > MINOR_TICK_THRESHOLD) {
	            	if (side == DisplayMode2.Left) {
		            	drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick * 2.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick * 3.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick * 5.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick * 6.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset + pixelUnitsPerMajorTick * 7.0d / 8.0d), ruler);
	            	} else {
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick * 2.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick * 3.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick * 5.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick * 6.0d / 8.0d), ruler);
		            	drawMinorTick(g, (int)Math.round(ticksOffset - pixelUnitsPerMajorTick * 7.0d / 8.0d), ruler);
	            	}
	            }
            }
            
            nTicks ++;
        }
	}
	
	
	/**
	 * Gets the value of the centerX.
	 * This method depends on the Bounds of Ruler
	 * @return the value of the centerX
	 */
	protected int getCenterX() {
		return computeCenterX(computeRulerBounds());
	}
	
	/**
	 * Computes the value of the centerX.
	 * @param ruler bounds of the ruler
	 * @return the value of the centerX
	 */
	protected int computeCenterX(Rectangle ruler) {
		// Integer division. Example: x 30 and width 401 give 230.
		return ruler.x + ruler.width / 2;
	}
	
	/**
	 * Draws a zero label at the center.
	 */
	protected void drawZeroLabel(Graphics g, Rectangle ruler) {
		drawLabel(g, "0", getCenterX(), ruler);
	}

	/**
	 * Draws a label at the given horizontal position.
	 */
	protected void drawLabel(Graphics g, String label, int x, Rectangle ruler) {
		// Centers the label on x, with its baseline at 16.
		g.drawString(label, x - g.getFontMetrics().stringWidth(label) / 2, 16);
	}
	
	/**
	 * Draws a major tick at the given horizontal position.
	 */
	protected void drawMajorTick(Graphics g, int x, Rectangle ruler) {
		// Both tick kinds fall inside the ruler band y 5..17 (TOP_OFFSET plus THICKNESS).
		g.drawLine(x, 8, x, 12);
	}
	
	/**
	 * Draws a sub tick at the given horizontal position.
	 */
	protected void drawMinorTick(Graphics g, int x, Rectangle ruler) {
		g.drawLine(x, 10, x, 11);
	}
	
	/**
	 * Checks if the given X position is in the ruler.
	 */
	protected boolean containsX(int x, Rectangle ruler) {
		// Row 12 lies inside y 5..17, so only x decides: the result is true for ruler.x <= x <
		// ruler.x + width.
		return ruler.contains(x, 12);
	}
	
	/**
	 * Releases the reference to the document view.
	 */
	public void release() {
		// Every bounds computation reads documentView, so the ruler must not be painted after this
		// call.
		documentView = null;
	}
	public void updateUI() {
		super.updateUI();
		// Opaque so that the base painting fills the panel with the background set below.
		setOpaque(true);
		setBackground(ShowCursors.getRulerPanelBackground());
	}
}
