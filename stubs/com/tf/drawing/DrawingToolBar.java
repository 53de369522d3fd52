// Stand-in for the outside drawing library: a tool bar that belongs to a drawing editor.
package com.tf.drawing;

import java.awt.Component;

import javax.swing.JToolBar;

/**
 * A tool bar whose actions work on the component that owns it (not on its parent).
 */
public class DrawingToolBar extends JToolBar {
    private final Component owner;

    public DrawingToolBar(Component owner) {
        this.owner = owner;
    }

    public Component getOwner() {
        return owner;
    }
}
