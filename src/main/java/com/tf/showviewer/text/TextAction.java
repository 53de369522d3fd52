package com.tf.showviewer.text;

import java.awt.event.ActionEvent;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * An action on the text component that is the source of its event.
 */
public abstract class TextAction extends AbstractAction {

    public TextAction(String name) {
        super(name);
    }

    /**
     * Gets the text component the event comes from, or null.
     */
    protected final TextComponent getTextComponent(ActionEvent e) {
        Object source = e == null ? null : e.getSource();
        return source instanceof TextComponent ? (TextComponent) source : null;
    }

    /**
     * Joins two action lists; an action of the second list replaces one of the same name.
     */
    public static final Action[] augmentList(Action[] list1, Action[] list2) {
        Map<Object, Action> actions = new LinkedHashMap<Object, Action>();
        for (Action a : list1) {
            actions.put(a.getValue(Action.NAME), a);
        }
        for (Action a : list2) {
            actions.put(a.getValue(Action.NAME), a);
        }
        return actions.values().toArray(new Action[actions.size()]);
    }
}
