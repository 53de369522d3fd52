/*
 * Base class for the viewer's Swing actions. Each action listens to the UI state conditions named
 * in commandKeys and enables or disables itself as they change, subject to an ACL check that can
 * hold it disabled. registerStates() must be called with the owning application before any
 * condition reaches the action. findApplication() walks from an event's source component up to
 * that application, and loadIcons() stores a normal and a disabled icon as action values.
 */
package com.tf.showviewer.action;

import com.tf.common.control.ControlHolder;
import com.tf.common.kong.layout.LayoutContainer;
import com.tf.common.security.TFAclManager;
import com.tf.common.swing.IconFactory;
import com.tf.common.swing.BaseAction;
import com.tf.common.util.ComponentUtils;
import com.tf.drawing.DrawingToolBar;
import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.ui.ViewMenu;
import com.tf.showviewer.uistate.StateListener;
import com.tf.showviewer.uistate.StateCondition;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

/**
 *  Abstract base class for ShowAction
 */
public abstract class ShowAction extends BaseAction implements StateListener {
    public static final String DISABLED_ICON_KEY = "DisabledIcon";
    /** Default icon size */
    public static final int ICON_SIZE = 18;
    
    /**
     * General-purpose boolean read and written through isFlag()/setFlag(); nothing in this class
     * acts on it.
     */
    private boolean flag = false;
    
    /** StateCondition에 등록되어있는 command key들 */
    protected ArrayList commandKeys;


    /**
     *  constructor ShowAction
     */
    public ShowAction() {
        super();
        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers, which can then overwrite fields it set.
        initialize();
    }
    
    protected void initialize() {}
    
    /**
     * 등록돼 있는 커맨드 키들에서 찾은 condition들에 리스너로 등록한다. 
     */
    public void registerStates(IShowApplication showApplication) {
    	// An action whose commandKeys was never filled listens to no condition and keeps its
    	// current enabled state.
    	if(commandKeys == null) { // has no state
    		return;
    	}
    	
		StateCondition condition = null;
		int size = commandKeys.size();
		for(int i = 0; i < size; i++) {
			String key = ((String) commandKeys.get(i)).toString();
			// Keys with no condition in the application's UIStateManager are skipped without
			// error.
			condition = showApplication.getUIStateManager().getCondition(key);
			if(condition != null) {
				condition.addListener(this);
			}
		}
    }

	public void loadIcons(String resourceName, int size) {
   		String smallIconKey = javax.swing.Action.SMALL_ICON;
		// createIcons() must return at least two icons: index 0 becomes SMALL_ICON and index 1 the
		// DisabledIcon value.
		Icon[] icons = IconFactory.createIcons(resourceName,  size,  getClass());
		putValue(smallIconKey, icons[0]);
		putValue(DISABLED_ICON_KEY, icons[1]);
		icons = null;
	}
	
    /**
     *  This method tries to find the IShowApplication object which
     * fired the event.
     *
     * @param event EventObject
     * @return IShowApplication where the source of EventObject belongs to
     */
    public IShowApplication findApplication(EventObject event) {
        // The event source must be a Component, otherwise this cast throws.
        Component comp = (Component) event.getSource();

        // Each branch climbs one step: control holders to their component, popup menus to their
        // invoker, drawing toolbars to their owner, other toolbars to their parent and layout
        // containers to their owner component; the first IShowApplication reached is returned.
        while (comp instanceof IShowApplication == false) {
            if ((Object) comp instanceof ControlHolder) {
				comp = ((ControlHolder) comp).getComponent();
			} else if (comp instanceof JPopupMenu) {
                comp = ((JPopupMenu) comp).getInvoker();
            } else if (comp instanceof JToolBar) {
            	if((Object) comp instanceof DrawingToolBar){
            		comp = (Component) ((DrawingToolBar) comp).getOwner();
            	}else{
                    comp = ((JToolBar) comp).getParent();
            	}
            } else if (comp instanceof ViewMenu) {
                // Unlike the other branches, this one restarts from the event source and lets
                // ComponentUtils.findInvoker() choose the next component.
                comp = ComponentUtils.findInvoker((Component) event.getSource());
            } else if ((Object) comp instanceof LayoutContainer) {
                comp = ((LayoutContainer) comp).getOwnerComponent();
            } else if (comp == null) {
            	return null;
            } else {
                comp = comp.getParent();
            }
        }

        return (IShowApplication) comp;
    }
    
    /**
     * 부울 값을 가지고 있는 것
     * @return the flag
     */
    public boolean isFlag() {
		return flag;
	}

	/**
	 * @param flag the flag to set
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
    
    /**
     * 해당 ACL Group명과 AclAction일치하는 AclAction을 찾아 isRestricted()로 리턴.
     */
    protected boolean isAclRestricted() {
        // The action's ACTION_COMMAND_KEY value must be set, since toString() is called on it; the
        // access level returned for that command is compared with 4.
        if (TFAclManager.getInstance(3).getAccessLevel(getValue(javax.swing.Action.ACTION_COMMAND_KEY).toString()) == 4) {
            return true;
        }
        return false;
	}

	@Override
	public void setEnabled(boolean newValue) {
		
		// A restricted action is forced off and the requested value is ignored, so it cannot be
		// turned on while the ACL check holds.
		if(isAclRestricted()){
			if(isEnabled())
				super.setEnabled(false);
			return;
		}
		
		// An unchanged value never reaches the superclass setter.
		if(newValue == isEnabled()) { //  설정하려는 값과 같을 경우
			return;
		}
		
		super.setEnabled(newValue);
	}
	
	public synchronized void stateChanged(StateCondition condition) {
		
		// ACL 권한에 따른 상태 갱신.
		if (isAclRestricted()) {
			if(isEnabled()) {
				setEnabled(false);
			}
			return;
        }
		
		if (isEnabled() != condition.isEnabled()) {
			// A selected action is deselected before it is disabled, so this path never leaves it
			// disabled and selected.
			if(!condition.isEnabled() && isSelected()){
				setSelected(false);
			}
			// Goes through the overridden setEnabled(), which repeats the ACL check.
			setEnabled(condition.isEnabled());
		}
	}
}
