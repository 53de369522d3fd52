package com.tf.showviewer.api;

import com.tf.common.util.SystemUtil;
import com.tf.io.XFUtil;

import javax.swing.ActionMap;

/**
 * <p>
 * 상태 메뉴 Action등의 동기를 맞추기 위한 클래스 
 * </p>
 */

public class ActionSync {
	
	/**
	 * Actions를 화면의 상태등에 따라 갱신한다.
	 *  
	 * @param actionMap actions map
	 * @param viewState view 상태 
	 */
	public static void updateActions(ActionMap actionMap, String viewState) {

		// When state sync is off, no action is touched and the flags stay as they were.
		if (!SystemUtil.isStateSyncEnabled()) return;

	
		boolean isPrint = XFUtil.isPrintMode(viewState);

		// The ints are boxed to Integer keys, so these actions must be registered under Integer
		// keys.
		setActionEnabled(actionMap, isPrint, 12);
		setActionEnabled(actionMap, isPrint, 11);
		setActionEnabled(actionMap, isPrint, 9);
	
	}

	/**
	 * 특정 액션을 갱신한다.
	 * 
	 * @param am action map
	 * @param enable Action을 가능하게 할 것인지 flag
	 * @param actionId action id
	 */
	private static void setActionEnabled(ActionMap am, boolean enable,
			int actionId) {
		Object obj = am.get(actionId);
		// Actions that are absent or not Toggleable are skipped without error.
		if (obj != null && obj instanceof Toggleable) {
			Toggleable action = (Toggleable)obj;
			action.setFlag(enable);
		}
	}
}
