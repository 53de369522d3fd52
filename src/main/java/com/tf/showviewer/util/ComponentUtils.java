package com.tf.showviewer.util;

import com.tf.common.control.TFSpinControl;
import com.tf.drawing.ui.ListFocusTraversalPolicy;
import com.tf.showviewer.IShowApplication;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JDialog;

public class ComponentUtils {
	
	/**
	 * Adds the key listener to the component and its child components recursively.
	 *
	 * @param component
	 * @param keyListener
	 */
	public static void addKeyListenerRecursive(Container component, KeyListener keyListener) {
	    
		if (component==null) {
			return;
		}

		// A TFSpinControl gets the listener on its editor only, and its children are not visited.
		// Any other component gets it itself, and so do its descendants.
		if ((Object) component instanceof TFSpinControl) {
			((TFSpinControl)(Object)component).editor.addKeyListener(keyListener);

		} else {
			component.addKeyListener(keyListener);

	        Component list[] = component.getComponents();
	        
	        if(list != null) {
	            
	            for(int i = 0; i < list.length; i++) {
	                
	            	if((list[i] instanceof Container)) {
	            		addKeyListenerRecursive((Container)list[i], keyListener);
	            	}
	            }
	        }
		}
	}
	
	/**
	 * Removes the key listener
	 *
	 * @param component
	 * @param keyListener
	 */
	public static void removeKeyListenerRecursive(Container component, KeyListener keyListener) {
	    
		if (component==null) {
			return;
		}

		// Pass the same listener instance that was added, because removal walks the same path as
		// adding.
		if ((Object) component instanceof TFSpinControl) {
			((TFSpinControl)(Object)component).editor.removeKeyListener(keyListener);

		} else {
			component.removeKeyListener(keyListener);

	        Component list[] = component.getComponents();
	        
	        if(list != null) {
	            
	            for(int i = 0; i < list.length; i++) {
	                
	            	if((list[i] instanceof Container)) {
	            		removeKeyListenerRecursive((Container)list[i], keyListener);
	            	}
	            }
	        }
		}
	}
	
	/**
	 * re-set order
	 *
	 * @param container
	 * @param componentList
	 */
	public static final void setFocusOrder(Container container, List componentList) {
	    
		// Null arguments leave the existing focus policy unchanged.
		if (container == null || componentList == null) {
			return;
		}
		    
		container.setFocusTraversalPolicy(new ListFocusTraversalPolicy(componentList));
	}
	
    /**
     * a common algorithm to centering dialog
     * @param app
     * @param dialog
     */
    public static void centerDialog(IShowApplication app, JDialog dialog) {
        // The dialog is packed first so its size is final before centering. app must be a
        // Component, or the cast throws ClassCastException.
        dialog.pack();
        dialog.setLocationRelativeTo((Component) app);
    }
}
