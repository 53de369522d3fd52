package com.tf.showviewer.text;

import javax.swing.Action;

import com.tf.showviewer.text.view.ViewFactory;

/**
 * The base of editor kits: the documents, views, actions and input attributes of one kind of
 * text.
 */
public abstract class BaseEditorKit implements Cloneable {

    /**
     * Gets the attributes the next typed characters take.
     */
    public abstract MutableAttributeSet getInputAttributes();

    /**
     * Gets the editing actions of the kit.
     */
    public Action[] getActions() {
        return new Action[] {new DefaultTypedAction(), new InsertBreakAction(), new DeletePreviousAction(),
            new ToggleAction("toggle-caret", true), new ToggleAction("toggle-selection", false),
            new ToggleOrientationAction()};
    }

    /**
     * Creates an empty document of the kit's kind.
     */
    public abstract Document2 createDocument();

    /**
     * Called when the kit is installed on a component.
     */
    public void install(EditableTextComponent c) {
    }

    /**
     * Called when the kit is removed from a component.
     */
    public void uninstall(EditableTextComponent c) {
    }

    /**
     * Gets the factory of the views of the kit's documents.
     */
    public abstract ViewFactory getViewFactory();

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }
}
