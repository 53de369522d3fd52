/*
 * Paints a filled box with a three-color vertical gradient and a one-pixel border.
 * drawStyledGradient takes its colors from ShowCursors according to a style code, and drawGradient
 * takes them from the caller. Both pass them to paintGradient, which fills an off-screen ARGB
 * image, copies it to (x, y) and then outlines it.
 */
package com.tf.showviewer.util;

import com.tf.common.awt.ColorUtil;
import com.tf.drawing.ui.background.ColorGradientPaint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

/**
 * Paints the gradient boxes.
 */
public class GradientPainter {
	public static int STYLE_FADED = 0;
	public static int STYLE_NORMAL = 1;
	public static int STYLE_SHADED_LIGHT = 2;
	public static int STYLE_SHADED_DARK = 3;
	
	
	public static void drawStyledGradient(Graphics2D g2, int x, int y, int width, int height, int style) {
		Color fadedTop = null ;
		Color fadedMiddle = null;
		Color fadedBottom = null;
		Color fadedBorder = null;
		// Faded scales the top color's alpha to 60% and gives that one alpha to all three fill
		// colors, e.g. alpha 255 becomes (int)153.0 = 153; the border keeps the color ShowCursors
		// returns.
		if(style == STYLE_FADED) {
			int alpha = (int)(ShowCursors.getGradientTopColor().getAlpha() * 0.6F);
			Color color = ShowCursors.getGradientTopColor();
			fadedTop = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
			color = ShowCursors.getGradientMiddleColor();
			fadedMiddle = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
			color = ShowCursors.getGradientBottomColor();
			fadedBottom = new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
			fadedBorder = ShowCursors.getGradientBorderColor();
		} else if(style == STYLE_NORMAL) {
			fadedTop = ShowCursors.getGradientTopColor();
			fadedMiddle = ShowCursors.getGradientMiddleColor();
			fadedBottom = ShowCursors.getGradientBottomColor();
			fadedBorder = ShowCursors.getGradientBorderColor();
		} else if(style == STYLE_SHADED_LIGHT) {
			fadedTop = ShowCursors.getGradientTopColor();
			fadedMiddle = ColorUtil.darken(ShowCursors.getGradientMiddleColor() , 0.1F);
			fadedBottom = ShowCursors.getGradientBottomColor();
			fadedBorder = ShowCursors.getGradientBorderColor();
		} else if(style == STYLE_SHADED_DARK) {
			fadedTop = ShowCursors.getGradientTopColor();
			fadedMiddle = ColorUtil.darken(ShowCursors.getGradientMiddleColor() , 0.2F);
			fadedBottom = ShowCursors.getGradientBottomColor();
			fadedBorder = ShowCursors.getGradientBorderColor();
		}
		
		// A style matching none of the four codes leaves all four colors null when they reach
		// paintGradient.
		paintGradient(g2, x, y, width, height, fadedTop, fadedMiddle, fadedBottom, fadedBorder);
	}
	
	public static void drawGradient(Graphics2D g2, int x, int y, int width, int height, Color fadedTop, Color fadedMiddle, Color fadedBottom, Color fadedBorder) {
		paintGradient(g2, x, y, width, height, fadedTop, fadedMiddle, fadedBottom, fadedBorder);
	}
	
	private static void paintGradient(Graphics2D g2, int x, int y, int width, int height, Color fadedTop, Color fadedMiddle, Color fadedBottom, Color fadedBorder){
		Color orgColor = g2.getColor();
		Point2D.Float startPoint  = new Point2D.Float(0,0);
		Point2D.Float endPoint = new Point2D.Float(0, height);
		// Width and height must be positive, because BufferedImage rejects a zero or negative size
		// with IllegalArgumentException.
		BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2Buffer = bufferedImage.createGraphics();
		g2Buffer.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		float fractions[] = new float[] { .5F, .5F }; 
		Color colors[]  = new Color[] {fadedTop, fadedMiddle, fadedBottom}; 
		Paint paint = new ColorGradientPaint(startPoint, endPoint, fractions, colors);
		g2Buffer.setPaint(paint);
		g2Buffer.fillRect(0, 0, width, height);
		g2Buffer.dispose();
		g2.drawImage(bufferedImage, x, y, null);
		
		g2.setStroke(new BasicStroke(1.f));
		g2.setColor(fadedBorder);
		// Drawing at width-1 and height-1 keeps the outline on the image's own pixels, so a box 10
		// pixels wide is outlined on columns x to x+9.
		g2.drawRect(x, y, width-1, height-1);
		// Only the color is put back, so the stroke stays at the 1-unit BasicStroke set above.
		g2.setColor(orgColor);
	}
}
