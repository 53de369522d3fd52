package com.tf.showviewer.text;

import java.util.Enumeration;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * A named attribute set that tells its change listeners about every change.
 */
public class ChangeSourceImpl extends SimpleAttributeSet implements ChangeSource {

    private final String name;
    private final EventListenerList listeners = new EventListenerList();

    /**
     * @param name   the name of the set
     * @param parent the resolve parent, or null
     */
    public ChangeSourceImpl(String name, AttributeSet parent) {
        this.name = name;
        if (parent != null) {
            super.setResolveParent(parent);
        }
    }

    public String getName() {
        return name;
    }

    public void addChangeListener(ChangeListener l) {
        listeners.add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        listeners.remove(ChangeListener.class, l);
    }

    /**
     * Tells every change listener that the set changed.
     */
    protected void fireStateChanged() {
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener l : listeners.getListeners(ChangeListener.class)) {
            l.stateChanged(event);
        }
    }

    @Override
    public void addAttribute(Object name, Object value) {
        super.addAttribute(name, value);
        fireStateChanged();
    }

    @Override
    public void addAttributes(AttributeSet attributes) {
        for (Enumeration names = attributes.getAttributeNames(); names.hasMoreElements();) {
            Object key = names.nextElement();
            super.addAttribute(key, attributes.getAttribute(key));
        }
        fireStateChanged();
    }

    @Override
    public void removeAttribute(Object name) {
        super.removeAttribute(name);
        fireStateChanged();
    }

    @Override
    public String toString() {
        return name + super.toString();
    }

    /**
     * Named sets are equal only to themselves, like styles.
     */
    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
