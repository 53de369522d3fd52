package com.tf.showviewer.ui;

import com.tf.showviewer.util.ShowCursors;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * The corner box between the horizontal and the vertical ruler; it shows the left tab stop mark.
 */
public class TabStopSelector extends JPanel {

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(ShowCursors.getRulerPanelBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(ShowCursors.getRulerTextColor());
        int x = getWidth() / 2 - 3;
        int y = getHeight() / 2 - 3;
        g.drawLine(x, y, x, y + 6);
        g.drawLine(x, y + 6, x + 6, y + 6);
    }
}
