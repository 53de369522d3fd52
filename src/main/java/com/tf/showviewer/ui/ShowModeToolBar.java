package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowActionConstant;
import com.tf.showviewer.util.ClipboardUtil;
import com.tf.showviewer.util.ShowCursors;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * A small bar of view mode buttons (normal view, slide sorter, slide show). The main pane tells
 * every bar the new mode through selectMode.
 */
public class ShowModeToolBar extends JPanel {

    /** The mode ids, which are also the ids of the buttons' actions. */
    private static final int[] MODES = { ShowActionConstant.PAGE_VIEW_NORMAL, ShowActionConstant.PAGE_VIEW_SORTER,
            ShowActionConstant.PAGE_VIEW_SLIDE_SHOW };

    /** The buttons' icons, in the images folder. */
    private static final String[] ICONS = { "view_normal.png", "view_sorter.png", "view_slideshow.png" };

    private final JToggleButton[] buttons = new JToggleButton[MODES.length];

    public ShowModeToolBar(IShowApplication application) {
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setOpaque(false);
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < MODES.length; i++) {
            Action action = application.getInputMapManager().getAction(MODES[i]);
            if (action == null) {
                continue;
            }
            JToggleButton button = new JToggleButton(action);
            button.setHideActionText(true);
            Image icon = ClipboardUtil.loadImage(ClipboardUtil.getImagePath(true) + ICONS[i], this);
            if (icon != null) {
                button.setIcon(new ImageIcon(icon));
            }
            button.setFocusable(false);
            button.addMouseListener(application.getUIContainerManager());
            button.setMargin(new Insets(0, 0, 0, 0));
            int size = ShowCursors.getButtonSize();
            button.setPreferredSize(new Dimension(size + 2, size));
            group.add(button);
            add(button);
            buttons[i] = button;
        }
        if (buttons[0] != null) {
            buttons[0].setSelected(true);
        }
    }

    /**
     * Selects the button of the mode (193 normal, 194 sorter, 196 slide show).
     */
    public void selectMode(int mode) {
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i] == mode && buttons[i] != null) {
                buttons[i].setSelected(true);
            }
        }
    }

    /**
     * Detaches the buttons from their actions.
     */
    public void dispose() {
        for (JToggleButton button : buttons) {
            if (button != null) {
                button.setAction(null);
            }
        }
        removeAll();
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(ShowCursors.getToolbarGradientEnd());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(ShowCursors.getToolbarLineColor());
        g.drawLine(0, 0, getWidth(), 0);
    }
}
