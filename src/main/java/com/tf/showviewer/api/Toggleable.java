package com.tf.showviewer.api;

/**
 * <p>
 * 토글 메뉴에 해당되는 액션의 플래그를 바꾸기 위한 인터페이스이다.
 * </p>
 */

public interface Toggleable {
	/**
	 * ActionSync calls this with the print mode flag of the current view.
	 */
	public void setFlag(boolean flag);
}
