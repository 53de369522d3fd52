package com.tf.showviewer.ui;

import java.awt.Dimension;
import java.util.Timer;

import javax.swing.JLabel;

public class MemoryCheckLabel extends JLabel {

	// 레이블의 넓이,높이
	private Dimension size = new Dimension(150, 23);
	
	/* 자원관리를 위해 타이머와 repaint 용 태스크를 멤버로 가져간다.*/
	private Timer timer = new Timer();
	/**
	 * The label is both the owner and the component the task repaints.
	 */
	private RepaintTask repaintTask = new RepaintTask(this, this);
	
	public MemoryCheckLabel() {
		super();
		setUI(new MemoryCheckLabelUI(this));
		/* 대기 시간 3초, 반복 간격 3초로 맞춘다.*/
		timer.scheduleAtFixedRate(repaintTask, 3000, 3000);
	}
	
	/**
	 * Stops the timer thread. Call once; a second call throws NullPointerException on the nulled
	 * fields.
	 */
	public void dispose() {
		ui.uninstallUI(this);
		repaintTask.cancel();
		timer.cancel();
		timer = null;
		repaintTask = null;
	}
	
    /**
     * 레이블의 크기를 반환한다.
     * @return
     */
    static Dimension getDimension(final MemoryCheckLabel l) {
    	return l.size;
    }


}
