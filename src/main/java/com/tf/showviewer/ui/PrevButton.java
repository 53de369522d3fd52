package com.tf.showviewer.ui;

import com.tf.common.control.ControlButton;

/**
 * The "previous slide" button above the editor's vertical scroll bar; it shows its action's icon
 * only.
 */
public class PrevButton extends ControlButton {

    final ArrowButtonPanel owner;

    public PrevButton(ArrowButtonPanel owner) {
        this.owner = owner;
        setHideActionText(true);
    }
}
