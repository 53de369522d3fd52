package com.tf.showviewer.text;

import java.awt.ComponentOrientation;
import java.awt.event.ActionEvent;

/* package */ class ToggleOrientationAction extends TextAction {

    /** Create a new ToggleOrientationAction.
     */
    ToggleOrientationAction() {
        super("toggle-componentOrientation");
    }

    /**
     * Actually update the orientation of the target component
     * @param e the event triggering the Action
     */
    public void actionPerformed(ActionEvent e) {
        TextComponent target = getTextComponent(e);
        if(target != null) {
            ComponentOrientation o = target.getComponentOrientation();
            // Any orientation other than RIGHT_TO_LEFT, including an unknown one, switches to
            // RIGHT_TO_LEFT.
            if(o == ComponentOrientation.RIGHT_TO_LEFT) {
                target.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            } else {
                target.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
            // Repaints so the text is laid out again in the new direction.
            target.repaint();
        }
    }

}
