package com.tf.showviewer.action.misc;

import com.tf.showviewer.IShowApplication;
import com.tf.showviewer.action.ShowAction;
import com.tf.showviewer.ShowApplicationManager;
import com.tf.showviewer.ui.WindowToFrontToggle;

import java.awt.event.ActionEvent;

/**
 * Window Menu List 아래의 토글 File List 에 붙는 처리.
 * application이 뒤에 있는 경우에는 앞으로 가져온다.
 */
public class SVWindowToFrontAction extends ShowAction {
	/** 대상이 되는 application */
	private IShowApplication application;
	
	/**
	 * 생성자.
	 * @param app 대상이 되는 application 
	 */
	public SVWindowToFrontAction(IShowApplication app) {
		// Kept until releaseApplication clears it, so each menu entry stays bound to one
		// application.
		application = app;
	}
	
	/**
	 * Invoke 되었을때 호출되는 메소드 
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();		
		// Only toggle menu entries are handled; events from any other source do nothing.
		if (source instanceof WindowToFrontToggle) {
			WindowToFrontToggle winGuy = (WindowToFrontToggle)source;			
			
			// 새로 바꾸려하는 windowGuy가 가지고 있는 application이 front에 있지 않다면
			if(!ShowApplicationManager.isApplicationFocused(application)) {
				// bring to front 해줌
				ShowApplicationManager.bringToFront(application);
			} else {
				// Already focused, so there is nothing to bring forward, but the toggle is forced
				// back to selected because the click may have cleared it.
				winGuy.setSelected(true);
			}		
		}
	}

	/**
	 * 소속된 application을 얻어내는 메소드
	 * @return application
	 */
	public IShowApplication getApplication() {
	    return application;
	}

	/**
	 * 소속된 application의 연결을 해제하는 메소드
	 */
	public void releaseApplication() {
	    // Drops the reference so the application can be collected while this action lives on.
	    application = null;
	}
}
