package com.tf.showviewer.ui;

import com.tf.common.control.ControlButton;

/**
 * The "next slide" button above the editor's vertical scroll bar; it shows its action's icon
 * only.
 */
public class NextButton extends ControlButton {

    final ArrowButtonPanel owner;

    public NextButton(ArrowButtonPanel owner) {
        this.owner = owner;
        setHideActionText(true);
    }
}
