/*
 * Swing label UI that paints a live JVM heap gauge. Each paint draws, in order, a white box with a
 * black border, a colored bar for the used share of the current heap, dashed gridlines at quarter
 * widths, and total, used and free heap in kilobytes. The caller's color is restored at the end.
 * All sizes come from MemoryCheckLabel.getDimension(label), which is also the preferred size.
 */
package com.tf.showviewer.ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Memory Check를 그려주는 UI
 */
class MemoryCheckLabelUI extends BasicLabelUI {

	final MemoryCheckLabel label;
	
	public MemoryCheckLabelUI(MemoryCheckLabel label) {
		super();
		this.label = label;
	}

	/**
	 * @see javax.swing.plaf.basic.BasicLabelUI#paint(java.awt.Graphics, javax.swing.JComponent)
	 */
	@Override
	public void paint(Graphics g, JComponent c) {
		// The base label painting runs first, so the gauge is drawn over it.
		super.paint(g, c);
		Color prev = g.getColor();
		
		drawBackground(g);
		Runtime runtime = Runtime.getRuntime();

		drawMemoryBar(g, runtime);
		drawGrid(g);
		drawMemoryText(g, runtime);
		
		g.setColor(prev);
	}

	/**
	 * Grid를 그려준다
	 */
	private void drawGrid(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		Stroke prev = g2d.getStroke();
		g2d.setColor(Color.GRAY);
		float dash[] = { 2f, 2f};
		g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 2f, dash, 0f));
		
		g2d.drawLine(MemoryCheckLabel.getDimension(label).width/4, 1, MemoryCheckLabel.getDimension(label).width/4, MemoryCheckLabel.getDimension(label).height);
		g2d.drawLine(MemoryCheckLabel.getDimension(label).width/2, 1, MemoryCheckLabel.getDimension(label).width/2, MemoryCheckLabel.getDimension(label).height);
		// width/4*3 divides first, so for width 150 the line is at 37*3=111, not 112.
		g2d.drawLine(MemoryCheckLabel.getDimension(label).width/4*3, 1, MemoryCheckLabel.getDimension(label).width/4*3, MemoryCheckLabel.getDimension(label).height);
		
		g2d.setStroke(prev);
	}

	/**
	 * Background를 그려준다
	 */
	private void drawBackground(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, MemoryCheckLabel.getDimension(label).width, MemoryCheckLabel.getDimension(label).height);
		g.setColor(Color.BLACK);
		g.drawRect(0, 0, MemoryCheckLabel.getDimension(label).width, MemoryCheckLabel.getDimension(label).height);
	}

	/**
	 * Memory 사용률을 막대그래프로 그려준다
	 */
	private void drawMemoryBar(Graphics g, Runtime runtime) {
		// 색상 설정
		int rate = (int) (((double) ((runtime.totalMemory() - runtime.freeMemory()) / 1024) / (double) (runtime.totalMemory() / 1024))*100);
		// rate is used heap as a whole percent of the current total heap, each truncated to
		// kilobytes first; 60,000k used of 80,000k gives 75. bar scales it to the width: at width
		// 200, rate 75 gives 150 px.
		int bar = (int) (MemoryCheckLabel.getDimension(label).getWidth()/100*rate);
		// Color darkens as usage rises; bounds are exclusive, so exactly 75 takes the 51–75 band
		// color.
		if(rate > 90){
			g.setColor(new Color(128, 0, 64));
		}else if(rate > 75){
			g.setColor(new Color(128, 0, 128));
		}else if(rate > 50){
			g.setColor(new Color(255, 0, 128));
		}else if(rate > 25){
			g.setColor(new Color(255, 0, 255));
		}else{
			g.setColor(new Color(255, 111, 207));
		}

		// 지그재그 처리
		int[] gabs = new int[4];
		for (int i = 0; i < gabs.length; i++) {
			// Each offset is the last digit of the millisecond clock, 0 to 9, so the bar's ragged
			// edge moves between repaints.
			int temp = (int) (System.currentTimeMillis() % 10);
			gabs[i] = temp;
		}

		// Memory Bar를 그려준다
		int height = MemoryCheckLabel.getDimension(label).height / 7; // (지그재그가 있을경우)에만 적용
		Polygon polygon = new Polygon();

		// Above 30 px the zigzag x values stay between bar-15 and bar (bar=100 gives 85 to 100);
		// shorter bars are a plain rectangle.
		if (bar > 30) {
			polygon.xpoints = new int[] { 1, bar-15, bar-gabs[0],
					bar-15+gabs[2], bar-gabs[1], bar-15, bar-gabs[2], bar-15, bar-gabs[3], bar,1 };
			polygon.ypoints = new int[] { 1, 1, height * 1, height * 2, height * 3, height * 4, height * 5, height * 6, height * 7, MemoryCheckLabel.getDimension(label).height-1, MemoryCheckLabel.getDimension(label).height-1 };
			polygon.npoints = 11;
		} else {
			polygon.xpoints = new int[] { 1, bar, bar, 1};
			polygon.ypoints = new int[] { 1, 1, MemoryCheckLabel.getDimension(label).height-1, MemoryCheckLabel.getDimension(label).height-1};
			polygon.npoints = 4;
		}
		g.fillPolygon(polygon);
	}

	/**
	 * Memory 정보를 Text로 그려준다 Total Memory Used Memory Free Memory
	 */
	private void drawMemoryText(Graphics g, Runtime runtime) {
		g.setColor(Color.BLACK);
		
		Font font = g.getFont();
		g.setFont(font.deriveFont(8.5f));
		
		FontMetrics fontMetrics = g.getFontMetrics();
		int ascent = fontMetrics.getAscent();

		String memoryString = null;
		// total memory
		memoryString = "total : " + (runtime.totalMemory() / 1024) + "k";
		g.drawString(memoryString, 5, ascent+2);
		// used memory
		memoryString = "used : "
				+ ((runtime.totalMemory() - runtime.freeMemory()) / 1024)
				+ "k";
		g.drawString(memoryString, 20 , MemoryCheckLabel.getDimension(label).height - 2);
		// free memory
		memoryString = "free : " + ((runtime.freeMemory()) / 1024) + "k";
		// The free text is right-aligned 2 px from the right edge, near mid-height.
		g.drawString(memoryString, MemoryCheckLabel.getDimension(label).width - fontMetrics.stringWidth(memoryString) - 2,
				 MemoryCheckLabel.getDimension(label).height/2 + 3);
		
		g.setFont(font);
	}
	
    /**
     * @see javax.swing.plaf.basic.BasicLabelUI#getPreferredSize(javax.swing.JComponent)
     */
    @Override
    public Dimension getPreferredSize(JComponent c) {
    	return MemoryCheckLabel.getDimension(label);
    }
}
