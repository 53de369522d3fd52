package com.tf.showviewer.text;

import java.util.Hashtable;

import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A set of named text styles (for example the nine text styles of a table style).
 */
public class FontStyleSet {

    private final Hashtable<String, TextStyle> styles = new Hashtable<String, TextStyle>();
    private final EventListenerList listeners = new EventListenerList();

    /**
     * Adds a new empty style, replacing one of the same name.
     *
     * @param name   the style's name
     * @param parent the style it inherits from, or null
     * @return the new style
     */
    public TextStyle addStyle(String name, AttributeSet parent) {
        TextStyle style = new TextStyle(name, parent);
        styles.put(name, style);
        return style;
    }

    /**
     * Gets the style of that name, or null.
     */
    public TextStyle getStyle(String name) {
        return styles.get(name);
    }

    /**
     * Removes the style of that name.
     */
    public void removeStyle(String name) {
        styles.remove(name);
    }

    public void removeChangeListener(ChangeListener l) {
        listeners.remove(ChangeListener.class, l);
    }

    public ChangeListener[] getChangeListeners() {
        return listeners.getListeners(ChangeListener.class);
    }
}
