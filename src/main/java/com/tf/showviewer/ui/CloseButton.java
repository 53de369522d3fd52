/*
 * Paints a small close button: an X with a one-pixel shadow is always drawn, and while the pointer
 * is over the button a layered hover background (highlight fill, two-band gradient body, rounded
 * frame) is painted beneath it. The button handles its own mouse events, and those callbacks only
 * set or clear the hovered flag that paintComponent reads. It starts non-opaque, without a tooltip
 * and disabled. Colors come from ShowCursors on each paint; the stroke width is fixed from
 * SystemConfig when the button is created.
 */
package com.tf.showviewer.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import com.tf.common.util.SystemConfig;
import com.tf.drawing.ui.background.ColorGradientPaint;
import com.tf.showviewer.util.ShowCursors;

/**
 * 캐널스타일을 적용한 close button.
 */
class CloseButton extends JButton implements MouseListener {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Set by mouseEntered and cleared on exit, click and release; paintComponent draws the hover
	 * background only while it is true.
	 */
	private boolean hovered = false;

	/**
	 * Fixed once per instance: 1 px when SystemConfig asks for thin strokes, otherwise 2 px. Used
	 * for both the cross and its shadow.
	 */
	private final BasicStroke stroke = SystemConfig.useThinStroke() ? new BasicStroke(1.0f) : new BasicStroke(2.0f);
	
	final ViewSwitchPanel owner;

    /**
     * @param owner       버튼을 가진 panel
     */
    public CloseButton(final ViewSwitchPanel owner) {

        super();
		this.owner = owner;
        this.setup();
    }

    /**
     * 이벤트와 초기 상태를 설정한다.
     */
    private void setup() {
        this.setOpaque(false);
        this.setToolTipText(null);
        this.addMouseListener(this);
        this.setEnabled(false);
    }

	/**
	 * 버튼을 canvel 모양으로 paint 한다.
	 * @param g
	 */
	@Override
	protected void paintComponent(final Graphics g) {
		
		// Insets all drawing 2 px from each edge; for a 24x24 button this gives x = y = 2 and w =
		// h = 20.
		final int offset = 2;
		final int x = offset;
		final int y = offset;
		final int w = getWidth() - offset * 2;
		final int h = getHeight() - offset * 2;
		final Graphics2D g2 = (Graphics2D)g;
		
		final int arc = 3;
		if (hovered) {
			// Painted back to front: the highlight inset 1 px, the gradient body inset 2 px, then
			// the frame on the outer edge so it lies over both fills.
			drawHighlight(g2, x + 1, y + 1, w - 2, h - 2, arc);
			drawGradientButton(g2, x + 2, y + 2, w - 3, h - 3, arc);
			drawFrame(g2, x, y, w, h, arc);
		}

		// The cross is drawn whether or not the pointer is over the button.
		drawCross(g2, x, y, w, h);
	}

	/**
	 * 마우스가 close button 위에 있을때, GradientPaint 를 active 하게 한다.
	 * @param g2
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param arc
	 */
	private void drawGradientButton(final Graphics2D g2, final int x, final int y, final int w, final int h, final int arc) {
		// BufferedImage rejects zero or negative sizes, so with w = width - 4 the hover path needs
		// a button wider and taller than 7 px (w - 3 > 0). The ARGB buffer keeps the rounded
		// corners transparent when it is copied at (x, y).
		final BufferedImage buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gg = buffer.createGraphics();
		gg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		float fractions[] = {0.75f};
		Point2D.Float startPoint;
		Point2D.Float endPoint;
		
		startPoint = new Point2D.Float(0, 0);
		endPoint = new Point2D.Float(0, h / 2);
		Color[] colors = {ShowCursors.getButtonTopStartColor(), ShowCursors.getButtonTopEndColor()};
		gg.setPaint(new ColorGradientPaint(startPoint, endPoint, fractions, colors));
		gg.fillRoundRect(0, 0, w, h / 2, arc, arc);
		// The rounded top band rounds all four of its corners; this rectangle from h/4 to 3h/4
		// squares off its lower corners and covers the start of the bottom band.
		gg.fillRect(0, h / 4, w, h / 2);
		
		startPoint = new Point2D.Float(0, h / 2);
		endPoint = new Point2D.Float(0, h);
		Color[] colors2 = {ShowCursors.getButtonBottomStartColor(), ShowCursors.getButtonBottomEndColor()};
		gg.setPaint(new ColorGradientPaint(startPoint, endPoint, fractions, colors2));
		// The height h overshoots the image and is clipped by the buffer, so the fill covers h/2
		// to h with square lower corners.
		gg.fillRect(0, h / 2, w, h);
		gg.dispose();
		
		g2.drawImage(buffer, x, y, null);
	}

	/**
	 * 마우스가 close button 위에 있을때 fill 이미지 한장을 그린다  
	 */
	private void drawHighlight(final Graphics2D g2, final int x, final int y, final int w, final int h, final int arc) {
		
		BufferedImage buffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D gg = buffer.createGraphics();
		gg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		float fractions[] = {0.5f};
		Point2D.Float startPoint;
		Point2D.Float endPoint;
		
		startPoint = new Point2D.Float(0, 0);
		endPoint = new Point2D.Float(0, h);
		Color[] colors = {ShowCursors.getHighlightStartColor(), ShowCursors.getHighlightEndColor()};
		gg.setPaint(new ColorGradientPaint(startPoint, endPoint, fractions, colors));
		gg.fillRoundRect(0, 0, w, h, arc, arc);
		gg.dispose();
		
		g2.drawImage(buffer, x, y, null);
	}
	
	/**
	 * 그림자와 본색상을 이용해서 X 모양을 그린다.
	 */
	private void drawCross(final Graphics2D g2, final int x, final int y, final int w, final int h) {
		g2.setStroke(this.stroke);

		//shadow
		g2.setColor(ShowCursors.getCrossShadowColor());
		// The shadow is the same X shifted 1 px right and down, drawn first so the main color
		// covers it. With x = y = 2 and w = h = 20, the main strokes run from (8,8) to (15,15) and
		// from (8,15) to (15,8).
		g2.drawLine(x + w / 3 + 1, y + h / 3 + 1, x + w * 2 / 3 + 1, y + h * 2 / 3 + 1);
		g2.drawLine(x + w / 3 + 1, y + h * 2 / 3 + 1, x + w * 2 / 3 + 1, y + h / 3 + 1);

		//본색상
		g2.setColor(ShowCursors.getCrossColor());
		g2.drawLine(x + w / 3, y + h/ 3, x + w * 2 / 3, y + h * 2 / 3);
		g2.drawLine(x + w / 3, y + h * 2 / 3, x + w * 2 / 3, y + h / 3);
	}

	/**
	 * 테두리를 그린다.
	 */
	private void drawFrame(final Graphics2D g2, final int x, final int y, final int w, final int h, final int arc) {
		g2.setColor(ShowCursors.getFrameColor());
		g2.drawRoundRect(x, y, w, h, arc, arc);
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		// Clicking also drops the hover state, so paintComponent stops drawing the highlight even
		// while the pointer stays over the button.
		hovered = false;		
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		hovered = true;		
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		hovered = false;
	}

	@Override
	public void mousePressed(final MouseEvent e) {
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		hovered = false;
	}
}
