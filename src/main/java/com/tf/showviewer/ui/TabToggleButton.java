/*
 * Paints a custom tab-shaped toggle button for the view switcher: a rounded body with an arrow tip
 * on the right, filled with a vertical gradient and topped with an icon or a text label.
 * paintComponent outlines the tab on the component's graphics, fills it in an offscreen ARGB image
 * through paintTab and paintArrowTip, and copies that image over the outline. It then draws a top
 * highlight, the label and a bottom line. The arrowShown flag switches between two shapes: a body
 * ending 28 pixels short of the right edge with a four-point tip, or a body ending just past the
 * middle with a triangle, plus the icon. Colors come from ShowCursors, sizes and mode from the
 * owning switch panel, and hit testing uses an ellipse fitted to the button's size.
 */
package com.tf.showviewer.ui;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.util.SystemConfig;
import com.tf.drawing.ui.background.ColorGradientPaint;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

class TabToggleButton extends JToggleButton {
	private static final long serialVersionUID = 1L;

	/**
	 * Owning switch panel, read for its mode, width, icon size, button size and shared font.
	 */
	final ViewSwitchPanel metrics;


	/**
	 * Selects the tab shape and whether the icon is drawn; setArrowShown changes it without
	 * requesting a repaint.
	 */
	private boolean arrowShown = false;

	/**
	 * marginX is 0, so the margin arithmetic in paintComponent leaves widths unchanged.
	 */
	private final int marginX = 0;
	private final int arrowWidth = 28;

	/**
	 * Stays null if the image fails to load, and the label then falls back to the button text.
	 */
	private ImageIcon mainIcon;

	public TabToggleButton(ViewSwitchPanel metric, String text, String imgSrc) {
		super(text);
		metrics = metric;

		try {
			Image img = ClipboardUtil.loadImage(imgSrc, this);
			if (img == null) {
				// A null image is turned into an exception so that the same catch logs it and
				// leaves mainIcon null.
				throw new Exception("ImageLoadingError");
			}
			mainIcon = new ImageIcon(img, text);
		} catch (Exception e) {
			DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);
		}

		// Turns off the look-and-feel's own background, focus and border painting so only
		// paintComponent draws the button.
		setOpaque(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setBorderPainted(false);
		setBorder(BorderFactory.createEmptyBorder());
	}

	/**
	 * isFill chooses between filling and outlining. The outline starts one pixel higher and gives
	 * the tip startY -1, so the fill sits just inside the border.
	 */
	private void paintTab(Graphics2D g, int x, int y, int width, int height, boolean isFill) {

		final int roundSize = 2;
		final int startX = x;
		final int slopSize = 10;
		int arrowWidth = 28;

		if (isFill) {
			if (!arrowShown) {
				// Example: width 100 gives a body 73 wide from x=0 and a tip running from x=72 to
				// 100.
				g.fillRoundRect(startX, y + 1, width - arrowWidth + 1, height, roundSize, roundSize); 
				paintArrowTip(g, width - arrowWidth, 0, arrowWidth, 4, isFill);
			} else {
				// Example: width 100 gives a body 66 wide (50+10+6) and a 10-pixel block from 57
				// that squares off the body's right end. The triangle then runs from 66 to 99.
				g.fillRoundRect(startX, y + 1, width / 2 + slopSize + 6, height, roundSize, roundSize);
				int arrowPosx = startX + (width / 2 + slopSize + 6);
				g.fillRect(arrowPosx - slopSize + 1, y + 1, slopSize, height - 1);
				paintArrowTip(g, arrowPosx, 0, width - arrowPosx - 1, 3, isFill);
			}
		} else {
			if (!arrowShown) {
				g.drawRoundRect(startX, y, width - arrowWidth + 1, height, roundSize, roundSize);
				paintArrowTip(g, width - arrowWidth, -1, arrowWidth, 4, isFill);
			} else {
				g.drawRoundRect(startX, y, width / 2 + slopSize + 6, height, roundSize, roundSize);
				int arrowPosx = startX + (width / 2 + slopSize + 6);
				g.drawRect(arrowPosx - slopSize, y + 1, slopSize, height - 1);
				paintArrowTip(g, arrowPosx, -1, width - arrowPosx - 1, 3, isFill);
			}
		}
	}

	/**
	 * vertexCount must be 3 or 4, since x[2] and y[2] are written unconditionally. The points run
	 * from (startX,startY) down to the bottom-left and across the bottom to startX+width. With
	 * four points the shape closes back up through (startX+8,startY+3).
	 */
	private void paintArrowTip(Graphics2D g, int startX, int startY, int width, int vertexCount, boolean isFill) {
		int x[] = new int[vertexCount];
		int y[] = new int[vertexCount];

		x[0] = startX;
		x[1] = startX;
		x[2] = startX + width;
		if (vertexCount > 3) {
			x[3] = startX + 8;
		}

		y[0] = startY;
		y[1] = getHeight();
		y[2] = getHeight();
		if (vertexCount > 3) {
			y[3] = startY + 3;
		}

		Polygon arrow = new Polygon(x, y, vertexCount);

		if (isFill) {
			g.fillPolygon(arrow);
		} else {
			g.drawPolygon(arrow);
		}
	}

	// draw button view
	protected void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (SystemConfig.isTextAntialiasOff()) {
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}

		int xOffset = marginX;
		int widthFilled = getWidth();
		widthFilled -= xOffset * 2;
		int heightFilled = getHeight();

		int marginY = 0;
		heightFilled -= marginY * 2;

		Color clrStart = ShowCursors.getTabGradientStart();
		Color clrEnd = ShowCursors.getTabGradientEnd();

		// selected
		if (isSelected()) {
			clrStart = ShowCursors.getSelectedTabGradientStart();
			clrEnd = ShowCursors.getSelectedTabGradientEnd();
		}
		// The fill goes into a full-size ARGB image that is drawn onto the component after the
		// outline, so it covers the outline's inner part.
		BufferedImage bufImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);

		Graphics2D prepareView = bufImage.createGraphics();
		prepareView.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g.setColor(ShowCursors.getTabBorderColor());
		paintTab(g, marginX, marginY, widthFilled, heightFilled, false);

		Color[] colors = null;
		float[] fractions = null;
		Point2D.Float startPoint = new Point2D.Float(0, 0);
		Point2D.Float endPoint = new Point2D.Float(0, heightFilled);

		// A selected tab in outline mode uses three fractions and four colors ending in the
		// outline base color; every other case uses one fraction at 0.5 between the start and end
		// colors.
		if (metrics.mode == ViewSwitchPanel.OUTLINE_MODE && isSelected()) {
			fractions = new float[] { 0.35f, 0.4f, 0.35f };
			colors = new Color[] { clrStart, ShowCursors.getSelectedTabMiddleColor(),
					ShowCursors.getSelectedTabMiddleColor(), ShowCursors.getOutlineTabBaseColor() };
			prepareView.setPaint(new ColorGradientPaint(startPoint, endPoint, fractions, colors));
			paintTab(prepareView, marginX, marginY, widthFilled, heightFilled, true);
		} else {
			fractions = new float[] { 0.5f };
			colors = new Color[] { clrStart, clrEnd };
			prepareView.setPaint(new ColorGradientPaint(startPoint, endPoint, fractions, colors));
			paintTab(prepareView, marginX, marginY, widthFilled, heightFilled, true);
		}
		prepareView.dispose();

		g.drawImage(bufImage, 0, 0, null);

		// Redraws the top border with a highlight line under it, ending where the body ends: at
		// width-26 without the arrow, or at width/2+16 with it.
		if (!arrowShown) {

			g.setColor(ShowCursors.getTabBorderColor());
			int startX = widthFilled - arrowWidth - marginX + 2;
			g.drawLine(0, 0, startX, 0);

			g.setColor(ShowCursors.getSelectedTabGradientStart());
			g.drawLine(1, 1, startX, 1);

		} else {
			g.setColor(ShowCursors.getTabBorderColor());
			int xPos2 = widthFilled / 2 + 16;
			g.drawLine(0, 0, xPos2, 0);

			g.setColor(ShowCursors.getSelectedTabGradientStart());
			g.drawLine(1, 1, xPos2, 1);
		}

		// vertical line on the left border.
		g.drawLine(1, 1, 1, heightFilled - 2);

		g.setColor(ShowCursors.getTabTextColor());

		// With the arrow shown and an icon loaded, the icon is centered on the button using the
		// panel's icon size and shifted 5 pixels left.
		if (getArrowShown() && mainIcon != null) {
			g.drawImage(mainIcon.getImage(),
						(getBounds().width) / 2 - metrics.iconSize.width / 2 - 5, 
						(getBounds().height) / 2 - metrics.iconSize.height / 2, this);
		} else {
			// The icon's description is the text passed to the constructor, so the label is the
			// same text either way.
			String label = mainIcon != null ? mainIcon.getDescription() : getText();
			// Centers the label on the panel's width using the shared font and then shifts it 8
			// pixels left. For example, panel width 120 and text width 40 give x=32. The baseline
			// sits at 72% of the panel's button height.
			int _centerX = (metrics.width - getFontMetrics(ViewSwitchPanel.getSharedFont())
					.stringWidth(label)) / 2 - 8;

			if (!isSelected()) {
				g.setColor(ShowCursors.getInactiveTabTextColor());
			}
			g.drawString(label, _centerX, metrics.buttonSize.height * 0.72f);
		}

		// check for bottom tab color
		if (metrics.mode == ViewSwitchPanel.OUTLINE_MODE && isSelected()) {
			// In outline mode a selected tab gets a bottom line in the outline base color;
			// otherwise only a selected tab gets one, in the gradient end color.
			g.setColor(ShowCursors.getOutlineTabBaseColor());
			g.drawLine(1, getHeight() - 1, getWidth() - 2, getHeight() - 1);
		} else {
			g.setColor(ShowCursors.getSelectedTabGradientEnd());
			if (isSelected()) {
				g.drawLine(1, getHeight() - 1, getWidth() - 2, getHeight() - 1);
			}
		}
	}

	/**
	 * Ellipse spanning the button's width and height, used by contains.
	 */
	Shape hitShape;
	/**
	 * Checks whether the button should react at the mouse event
	 * 
	 * @param x
	 *            integer
	 * @param y
	 *            integer
	 */
	public boolean contains(int x, int y) {
		if (hitShape == null || !hitShape.getBounds().equals(getBounds())) {
			hitShape = new Ellipse2D.Float(0f, 0f, getWidth(), getHeight());
		}
		// Points near the corners fall outside the ellipse, so mouse events there do not reach
		// this button.
		return hitShape.contains(x, y);
	}

	/**
	 * @return whether the arrow div appears right now.
	 */
	public boolean getArrowShown() {
		return arrowShown;
	}

	/**
	 * set whether the arrow div is visible.
	 * 
	 * @param arrowShown
	 *            set whether the arrow div is visible.
	 */
	public void setArrowShown(boolean arrowShown) {
		this.arrowShown = arrowShown;
	}
}
