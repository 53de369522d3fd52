/*
 * Tracks the last two focus owners for ShowMainPanel: on each non-null focusOwner change, the
 * previous floatingComponent moves to overlayComponent and the new owner becomes
 * floatingComponent. Null values are skipped, so losing focus does not clear them.
 */
package com.tf.showviewer.ui;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusOwnerListener implements PropertyChangeListener
{

    final ShowMainPanel owner;

    FocusOwnerListener(ShowMainPanel showmainpanel)
    {
        super();
        owner = showmainpanel;
    }

    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        if ("focusOwner".equals(propertychangeevent.getPropertyName()))
        {
            Object obj = propertychangeevent.getNewValue();
            if (obj != null)
            {
                Component component = (Component) propertychangeevent.getNewValue();
                owner.overlayComponent = owner.floatingComponent;
                owner.floatingComponent = component;
            }
        }
    }
}
