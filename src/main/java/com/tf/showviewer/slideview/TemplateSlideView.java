/*
 * Slide view whose paintSlide draws only a white dashed outline around the slide and, when the
 * template flag is set, a grey hint string in its centre; the base painting is not called.
 * isTemplateMode reports true whatever the flag holds.
 */
package com.tf.showviewer.slideview;

import com.tf.showviewer.common.ShowResourceManager;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.documentview.ShowDocumentView;
import com.tf.showviewer.documentview.ViewMetrics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

public class TemplateSlideView extends SlideView {
    /**
     * One-unit dashes with one-unit gaps, used for the outline in paintSlide.
     */
    public static float dashArray[] = { 1.0f, 1.0f };
    public static Stroke dashStroke = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 0.0f, dashArray, 0.0f);

    private final boolean template;

    public TemplateSlideView(Slide doc, ShowDocumentView view, ViewMetrics s, boolean template) {
        super(doc, view, s);
        this.template = template;
    }

    @Override
    public boolean isTemplateMode() {
        return true;
    }

    public static String getHintText() {
    	return ShowResourceManager.getString("IDS_TEMPLATE_CLICKTOADDFIRSTSLIDE");
    }
    
    public void paintWithShapes(Graphics canvas, Shape shapes[], boolean selected) {
        paintSlide(canvas, selected);
    }

    @Override
    public void paintSlide(Graphics g, boolean selected) {
        if (getSlideSize() == null) {
            return;
        }
        Dimension dim = getView().logToDev(getSlideSize());
        
        g.setColor(Color.white);
        Graphics2D g2d = (Graphics2D)g;
        g2d.setStroke(dashStroke);
        // Starts one pixel out and spans width+1, so the dashed line runs just outside the slide,
        // as in paintBorder.
        g2d.drawRect(-1, -1, dim.width + 1, dim.height + 1);

        if (template) {
    		// Draws a hint text if it is a template.
            g.setColor(Color.lightGray.brighter());
            // The font size follows the user zoom with integer division: 40 at 100, 60 at 150, 13
            // at 33.
            g.setFont(new Font("Dialog", Font.PLAIN, 40 * getView().getUserZoomFactor() / 100));
            // Centres the string horizontally and puts its baseline at half the slide height.
            g.drawString(getHintText(), (dim.width / 2) - g.getFontMetrics().stringWidth(getHintText()) / 2, dim.height / 2);
    	}
    }
}
