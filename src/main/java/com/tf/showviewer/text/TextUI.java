package com.tf.showviewer.text;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.plaf.ComponentUI;

import com.tf.showviewer.text.view.TextShapeView;

/**
 * The look of a text component: the root view that lays out and paints its document.
 */
public class TextUI extends ComponentUI {

    private final TextShapeView rootView;

    public TextUI(TextShapeView rootView) {
        this.rootView = rootView;
    }

    /**
     * Gets the view of the whole document of the component.
     */
    public TextShapeView getRootView(Component c) {
        return rootView;
    }

    /**
     * Gets the caret box at the offset, in the component's coordinates.
     */
    public Rectangle modelToView(TextComponent c, int offset) throws TextException {
        return rootView.modelToView(offset);
    }
}
