/*
 * Hands out the viewer's shared look as static values: two cursors, a palette of eight private
 * base colours, one font and three pixel sizes. Most colour getters return one of the base
 * constants, so one base colour shows up in many places. A few getters build a fresh Color or Font
 * on each call. The class keeps no changing state and cannot be instantiated, so callers use the
 * getters directly.
 */
package com.tf.showviewer.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;

/**
 * The viewer's look: its cursors, colours, fonts and sizes.
 */
public final class ShowCursors {

    /** The cursor that every view takes over while the program is busy. */
    public static final Cursor SHARED_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    /** The cursor shown while a view cannot be used, for example while a document is read. */
    public static final Cursor DISABLED_CURSOR = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    /**
     * Returned by six getters: the panel background, the general background, the ruler panel, the
     * end of the selected tab's gradient, the outline tab base and the middle of the slide panel
     * gradient. Changing it recolours all of them at once.
     */
    private static final Color PANEL = new Color(0xE4, 0xE9, 0xF0);
    private static final Color EDITOR = new Color(0xC8, 0xCE, 0xD6);
    private static final Color BORDER = new Color(0x8A, 0x96, 0xA6);
    private static final Color TEXT = new Color(0x20, 0x26, 0x30);
    private static final Color LIGHT = new Color(0xF7, 0xF9, 0xFB);
    private static final Color MIDDLE = new Color(0xDC, 0xE3, 0xEC);
    private static final Color DARK = new Color(0xC2, 0xCC, 0xD8);
    /**
     * Also the end of the highlight gradient, so the selection frame and that gradient end on the
     * same colour.
     */
    private static final Color ACCENT = new Color(0xF0, 0x9A, 0x28);

    /**
     * Private, so the class serves only through its static members.
     */
    private ShowCursors() {
    }

    public static Color getPanelBackground() {
        return PANEL;
    }

    public static Color getEditorBackground() {
        return EDITOR;
    }

    /**
     * Returns the same constant as getPanelBackground, so the two stay equal unless one of them is
     * changed here.
     */
    public static Color getBackgroundColor() {
        return PANEL;
    }

    public static Color getDividerColor() {
        return DARK;
    }

    /** The frame drawn outside a selected slide. */
    public static Color getSelectionColor() {
        return ACCENT;
    }

    public static Color getRulerBackground() {
        return Color.white;
    }

    public static Color getRulerPanelBackground() {
        return PANEL;
    }

    public static Color getRulerTextColor() {
        return TEXT;
    }

    public static Color getTabGradientStart() {
        return MIDDLE;
    }

    public static Color getTabGradientEnd() {
        return DARK;
    }

    public static Color getSelectedTabGradientStart() {
        return Color.white;
    }

    public static Color getSelectedTabGradientEnd() {
        return PANEL;
    }

    public static Color getSelectedTabMiddleColor() {
        return LIGHT;
    }

    public static Color getOutlineTabBaseColor() {
        return PANEL;
    }

    public static Color getTabBorderColor() {
        return BORDER;
    }

    public static Color getTabTextColor() {
        return TEXT;
    }

    public static Color getInactiveTabTextColor() {
        // Built on each call. darker() scales each channel by 0.7 and truncates, so the red
        // channel goes from 138 to 96. The result is a new object every time, so compare it with
        // equals, not ==.
        return BORDER.darker();
    }

    public static Color getToolbarGradientStart() {
        return LIGHT;
    }

    public static Color getToolbarGradientEnd() {
        return MIDDLE;
    }

    public static Color getToolbarLineColor() {
        return DARK;
    }

    public static Color getButtonTopStartColor() {
        return LIGHT;
    }

    public static Color getButtonTopEndColor() {
        return MIDDLE;
    }

    public static Color getButtonBottomStartColor() {
        // The bottom pair runs from DARK and the top pair from LIGHT, and both end on MIDDLE.
        return DARK;
    }

    public static Color getButtonBottomEndColor() {
        return MIDDLE;
    }

    public static Color getHighlightStartColor() {
        // Not a palette constant: a new Color is made on each call, so two results are equal but
        // not ==. The gradient then runs to ACCENT.
        return new Color(0xFF, 0xE0, 0xA8);
    }

    public static Color getHighlightEndColor() {
        return ACCENT;
    }

    public static Color getCrossColor() {
        return TEXT;
    }

    public static Color getCrossShadowColor() {
        return Color.white;
    }

    public static Color getFrameColor() {
        return BORDER;
    }

    public static Color getGradientTopColor() {
        return LIGHT;
    }

    public static Color getGradientMiddleColor() {
        return MIDDLE;
    }

    public static Color getGradientBottomColor() {
        return DARK;
    }

    public static Color getGradientBorderColor() {
        return BORDER;
    }

    public static Color getSlidePanelStartColor() {
        return LIGHT;
    }

    public static Color getSlidePanelMiddleColor() {
        return PANEL;
    }

    public static Color getSlidePanelEndColor() {
        return MIDDLE;
    }

    public static Font getTabFont() {
        // A new Font on each call, using the logical family Dialog that Java maps to a platform
        // font, plain at 12 point.
        return new Font("Dialog", Font.PLAIN, 12);
    }

    /** The side of the square navigation buttons, in pixels. */
    public static int getButtonSize() {
        return 17;
    }

    /** The height of the tool bars under the panes, in pixels. */
    public static int getToolBarHeight() {
        return 24;
    }

    /** The width beside a thumbnail in the slide panes (for its number), in pixels. */
    public static int getSlidesMargin() {
        // Fixed, like the other sizes here; nothing in this class scales it.
        return 36;
    }
}
