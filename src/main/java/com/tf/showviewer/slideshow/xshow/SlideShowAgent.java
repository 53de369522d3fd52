package com.tf.showviewer.slideshow.xshow;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.util.ScreenUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Plays the slide show of a window's document: a screen-size window from ScreenUtil (exclusive full
 * screen when SystemConfig.isFullScreenMode()) showing one slide at a time, rendered through the
 * document's slide image renderer and scaled to fill the screen. A click, Space, Right or Page Down
 * shows the next slide, Left or Page Up the previous one; Esc, or going on after the last slide,
 * ends the show.
 */
public class SlideShowAgent {

    /** device pixels at 100 % per logical unit (96 dpi over 1440 units per inch) */
    private static final double PIXELS_PER_UNIT = 96.0 / 1440.0;

    private final IShowApplication application;

    /** the screen-size window while a show runs, else null */
    private JFrame showWindow;

    /** the index of the slide shown */
    int slideIndex;

    /** the image of the slide shown, and the slide and the size it was rendered for */
    private Image slideImage;
    private int imageIndex = -1;
    private Dimension imageArea;

    public SlideShowAgent(IShowApplication application) {
        this.application = application;
    }

    /**
     * Starts the show at the first slide.
     */
    public void start() {
        start(0);
    }

    /**
     * Starts the show at the given slide, ending a show that runs.
     * 
     * @param index the index of the first slide shown
     */
    public void start(int index) {
        stopSlideShow();
        slideIndex = Math.max(0, index);
        Window owner = SwingUtilities.getWindowAncestor((Component) application);
        GraphicsDevice device = owner == null ? ScreenUtil.getDefaultScreenDevice()
                : owner.getGraphicsConfiguration().getDevice();
        showWindow = (JFrame) ScreenUtil.createWindowOnDevice(device);
        showWindow.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        SlidePane pane = new SlidePane();
        showWindow.setContentPane(pane);
        bindKeys(pane);
        showWindow.setVisible(true);
        showWindow.toFront();
        pane.requestFocusInWindow();
    }

    /**
     * Ends the show, if one runs, and returns to the document window.
     */
    public void stopSlideShow() {
        if (showWindow == null) {
            return;
        }
        JFrame window = showWindow;
        showWindow = null;
        ScreenUtil.disposeWindow(window);
        slideImage = null;
        imageIndex = -1;
        imageArea = null;
        Window owner = SwingUtilities.getWindowAncestor((Component) application);
        if (owner != null) {
            owner.toFront();
            owner.requestFocus();
        }
    }

    /**
     * Shows the next slide, or ends the show after the last one.
     */
    void next() {
        if (slideIndex + 1 >= application.getShowDocument().getSlideCount()) {
            stopSlideShow();
        } else {
            slideIndex++;
            showWindow.repaint();
        }
    }

    /**
     * Shows the previous slide; stays on the first one.
     */
    void previous() {
        if (slideIndex > 0) {
            slideIndex--;
            showWindow.repaint();
        }
    }

    private void bindKeys(JComponent pane) {
        InputMap keys = pane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actions = pane.getActionMap();
        keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "next");
        keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "next");
        keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), "next");
        keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "previous");
        keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), "previous");
        keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "stop");
        actions.put("next", new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                next();
            }
        });
        actions.put("previous", new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                previous();
            }
        });
        actions.put("stop", new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                stopSlideShow();
            }
        });
        pane.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                if (SwingUtilities.isLeftMouseButton(event)) {
                    next();
                }
            }
        });
    }

    /**
     * Renders the current slide to fill the given size, keeping its proportions.
     */
    private Image getSlideImage(Dimension area) {
        if (imageIndex != slideIndex || !area.equals(imageArea)) {
            Dimension size = application.getShowDocument().getSlide(slideIndex).getSize();
            double scale = Math.min(area.width / (size.width * PIXELS_PER_UNIT),
                    area.height / (size.height * PIXELS_PER_UNIT));
            slideImage = application.getDocumentController().getImageRenderer()
                    .getSlideImage(slideIndex, (int) Math.floor(scale * 100));
            imageIndex = slideIndex;
            imageArea = area;
        }
        return slideImage;
    }

    /**
     * The content of the show window: the current slide centred on black.
     */
    private class SlidePane extends JComponent {
        private static final long serialVersionUID = 1L;

        SlidePane() {
            setFocusable(true);
        }

        protected void paintComponent(Graphics g) {
            g.setColor(Color.black);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (showWindow == null) {
                return;
            }
            Image image = getSlideImage(getSize());
            if (image != null) {
                g.drawImage(image, (getWidth() - image.getWidth(null)) / 2, (getHeight() - image.getHeight(null)) / 2,
                        null);
            }
        }
    }
}
