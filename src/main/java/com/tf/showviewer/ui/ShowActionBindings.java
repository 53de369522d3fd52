package com.tf.showviewer.ui;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAcceleratorKeyFactory;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.action.ShowActionCreater;

import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Holds the actions of one window under their integer ids and binds their key strokes to the
 * window's main view, so that the menus, the tool bar, the buttons and the keys reach them.
 */
public class ShowActionBindings {

    /** the actions, keyed by Integer id */
    private final ActionMap actions = new ActionMap();

    /**
     * Creates every action of the viewer and subscribes each to the UI conditions it follows.
     * 
     * @param application the window the actions work on
     */
    public void attach(IShowApplication application) {
        int[] ids = ShowActionCreater.getActionIds();
        for (int i = 0; i < ids.length; i++) {
            ShowAction action = ShowActionCreater.createAction(ids[i]);
            action.registerStates(application);
            actions.put(Integer.valueOf(ids[i]), action);
        }
    }

    /**
     * Drops all actions.
     */
    public void detach() {
        actions.clear();
    }

    /**
     * @param id the action id
     * @return the action under that id, or null
     */
    public Action getAction(int id) {
        return actions.get(Integer.valueOf(id));
    }

    /**
     * @return all actions, keyed by Integer id
     */
    public ActionMap getActions() {
        return actions;
    }

    /**
     * Binds the key strokes of every action, as the accelerator files give them, to the view while
     * its window has the focus.
     * 
     * @param view the main view of the window
     */
    public void registerView(JComponent view) {
        InputMap inputMap = view.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = view.getActionMap();
        Object[] ids = actions.keys();
        for (int i = 0; i < ids.length; i++) {
            int id = ((Integer) ids[i]).intValue();
            KeyStroke[] strokes = ShowAcceleratorKeyFactory.getKeyStrokes(id);
            for (int j = 0; j < strokes.length; j++) {
                if (strokes[j].getKeyCode() != KeyEvent.VK_UNDEFINED) {
                    inputMap.put(strokes[j], ids[i]);
                }
            }
            actionMap.put(ids[i], actions.get(ids[i]));
        }
    }
}
