/*
 * Collects the fill, color modifiers, border line contexts and font style set parsed for a table,
 * then turns them into drawing objects. resolveColor turns the stored source and its modifiers
 * into an AWT Color, and toContext turns the gradient into a gradient fill. initGradient must run
 * before addGradientStop or toContext, because both read the gradient field it creates. reset
 * returns the object to its empty state so it can be filled again.
 */
package com.tf.showviewer.doc.beltran.style.context;

import com.tf.drawing.ColorRef;
import com.tf.drawing.ColorStop;
import com.tf.drawing.DrawingColor;
import com.tf.drawing.Shape2;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.ColorDecorator;
import com.tf.drawing.openxml.drawingml.defaultImpl.im.picture.context.PictureContext;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.context.TableEffectContext;
import com.tf.showviewer.doc.beltran.context.TableLineContext;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;
import com.tf.showviewer.text.FontStyleSet;
import com.tf.showviewer.util.DocumentUtil;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.ChangeListener;

/**
 * 테이블 스타일 설정을 위해 임시 데이터를 보관하는 클래스
 */
public class StyleContext { // table 파싱 받았을 때 임시로 보관하고 있을 객체!
	/**
	 * Either a ColorRef, which is mapped through the slide's color map and color scheme, or a
	 * DrawingColor; any other type yields no color from this path.
	 */
	private Object source;
	
	/**
	 * When set, resolveColor tries the slide's picture fill before the source; setSource clears it
	 * again.
	 */
	private Integer imageId = null;
	
	private Integer themeIndex;
	private Float hueMod;
	private Float satMod;
	private Float lumMod;
	private Float tint;
	private Float shade;
	private Float alpha;
	
	private GradientSettings gradient;
	
	/**
	 * Maps each BorderType to its TableLineContext; reset resets every value before clearing the
	 * map.
	 */
	private HashMap contexts = new HashMap();
	private FontStyleSet tableModel;
	
    public boolean hasGradient() {
		return gradient != null;
	}
	
	/**
	 * Tries the picture fill first and falls back to the source only if that gave no color. If
	 * themeIndex is set it overrides all five modifiers. The stored alpha is applied last and
	 * replaces any alpha produced earlier. Returns null when neither path produces a color.
	 */
	public Color resolveColor(Beltran beltran) {
		Color color = null;
		
		if(imageId != null) {
			Slide slide = (Slide) beltran.getSheet();
			PictureContext ctx = DocumentUtil.getPictureContext((ShowDocument) slide.getDocument(), slide, imageId);
			// A fill type of zero or less leaves color null, so the source path below is used
			// instead.
			if(ctx.getFillType() > 0) {
				DrawingColor def = ctx.getColorDef();
				int alpha = 255;
				if(ctx.getAlpha() != null) {
					// The cast truncates: a picture alpha of 0.5 gives 127.
					alpha = (int) (255 * ctx.getAlpha());
				}
				color = def.toColor(beltran, alpha);
			}
		}
		
		if(color == null) {
			DrawingColor source = null;
			if(this.source instanceof ColorRef) {
				Slide s = (Slide) beltran.getSheet();
				ColorRef sc = s.getColorMap().map((ColorRef) this.source);
				source = s.getColorScheme().getColor(sc);
			} else if(this.source instanceof DrawingColor) {
				source = (DrawingColor) this.source;
			}

			if (source != null) {
				// The theme index is passed as the second toColor argument, and hueMod through
				// shade are ignored.
				if(this.themeIndex != null) {
					color = source.toColor(beltran, this.themeIndex);
				} else {
					if(this.hueMod != null || this.satMod != null || this.lumMod != null
							|| this.tint != null || this.shade != null) {
						// Operations are added in a fixed order (hue, saturation, luminance, tint,
						// shade), whatever order the setters were called in.
						ColorDecorator def = new ColorDecorator();
						def.setColor(source);
						if(this.hueMod != null) {
							def.addOperation(com.tf.drawing.color.operations.ColorOperations.hueMod(hueMod));
						}
						if(this.satMod != null) {
							def.addOperation(com.tf.drawing.color.operations.ColorOperations.satMod(satMod));
						}
						if(this.lumMod != null) {
							def.addOperation(com.tf.drawing.color.operations.ColorOperations.lumMod(lumMod));
						}
						if(this.tint != null) {
							def.addOperation(com.tf.drawing.color.operations.ColorOperations.tint(tint));
						}
						if(this.shade != null) {
							def.addOperation(com.tf.drawing.color.operations.ColorOperations.shade(shade));
						}
						
						color = def.build().toColor(beltran);
					} else {
						color = source.toColor(beltran);
					}
				}
			}
		}
		
		if (color != null && this.alpha != null) {
			// Rounds rather than truncates: an alpha of 0.5 gives Math.round(127.5) = 128.
			color = new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.round(255 * this.alpha));
		}
		return color;
	}
	
	/**
	 * Builds a fill of type 7 with focus 100 and the stored angle, then adds one ColorStop per
	 * gradient stop in insertion order. It reads the gradient field without checking it, so
	 * initGradient must have run first.
	 */
	public TableEffectContext toContext(Shape2 shape) {
		TableEffectContext context = new TableEffectContext();
		
		context.setFillType(7);
		context.getFillGradient().setAngle(GradientSettings.getAngle(this.gradient));
		context.getFillGradient().setFocus(100);
		if(GradientSettings.getTicks(this.gradient) != null) {}
		
		ColorStop[] ticks = new ColorStop[GradientSettings.getStops(this.gradient).size()];
		for(int i = 0; i < GradientSettings.getStops(this.gradient).size(); ++i) {
			GradientStop stop = (GradientStop) GradientSettings.getStops(this.gradient).get(i);
			
			Color color = null;
			DrawingColor def = new DrawingColor();
			
			// Each stop becomes a type-8 color whose value is the ColorRef's index, so every stop
			// must carry a non-null ColorRef.
			def.setType(8);
			def.setValue(GradientStop.getColor(stop).getIndex());
			
			if(GradientStop.getSatMod(stop) == null 
					&& GradientStop.getShade(stop) == null) {
				color = def.toColor(shape);
			} else {
				ColorDecorator dec = new ColorDecorator();
				dec.setColor(def);
				
				if(GradientStop.getSatMod(stop) != null) {
					dec.addOperation(com.tf.drawing.color.operations.ColorOperations.satMod(GradientStop.getSatMod(stop)));
				}
				if(GradientStop.getShade(stop) != null) {
					dec.addOperation(com.tf.drawing.color.operations.ColorOperations.shade(GradientStop.getShade(stop)));
				}
				
				color = dec.build().toColor(shape);
			}
			
			// The stop's position is passed through unchanged, and the resolved AWT color is
			// wrapped back into a DrawingColor.
			ticks[i] = new ColorStop(new DrawingColor(color), GradientStop.getPosition(stop));
		}
		
		context.setGradientStops(ticks);
		
		return context;
	}
	
	public void setImageId(Integer imageId) {
		this.imageId = imageId;
	}
	
	public void setSource(Object source) {
		this.source = source;
		// Clearing the image id stops a picture fill from an earlier cell from taking precedence
		// over the new source in resolveColor.
		this.imageId = null;
	}
	
	public Object getSource() {
		return this.source;
	}
	
	public void setThemeIndex(Integer themeIndex) {
		this.themeIndex = themeIndex;
	}
	
	public Integer getThemeIndex() {
		return themeIndex;
	}
	
	public void setHueMod(Float hueMod) {
		this.hueMod = hueMod;
	}
	
	public Float getHueMod() {
		return this.hueMod;
	}
	
	public void setLumMod(Float lumMod) {
		this.lumMod = lumMod;
	}
	
	public Float getLumMod() {
		return this.lumMod;
	}
	
	public void setTint(Float tint) {
		this.tint = tint;
	}
	
	public Float getTint() {
		return this.tint;
	}
	
	public void setShade(Float shade) {
		this.shade = shade;
	}
	
	public Float getShade() {
		return this.shade;
	}
	
	/**
	 * Sets the opacity of the colour, a fraction from 0 to 1.
	 */
	public void setAlpha(Float alpha) {
		this.alpha = alpha;
	}
	
	public void setSatMod(Float satMod) {
		this.satMod = satMod;
	}
	
	public Float getSatMod() {
		return this.satMod;
	}
	
	public TableLineContext getContext(BorderType key) {
		return (TableLineContext) this.contexts.get(key);
	}
	
	public void putContext(BorderType key, TableLineContext value) {
		// Removing first and then putting has the same net effect as a plain put: the newest value
		// for a key wins.
		if(this.contexts.containsKey(key)) {
			this.contexts.remove(key);
		}
		this.contexts.put(key, value);
	}
	
	public FontStyleSet getTableModel() {
		return this.tableModel;
	}
	
	public void setTableModel(FontStyleSet model) {
		this.tableModel = model;
	}
	
	@Override
	public String toString() {
		return this.describe();
	}
	
	private String describe() {
		StringBuilder sb = new StringBuilder();
		
		
		return sb.toString();
	}
	
	/**
	 * Replaces any earlier gradient along with all of its stops. A null angle keeps the 360.0
	 * default, and a null dist leaves ticks null.
	 */
	public void initGradient(Double angle, Long dist) {
		this.gradient = new GradientSettings(this);
		if(angle != null) {
			GradientSettings.setAngle(this.gradient, angle);
		}
		if(dist != null) {
			GradientSettings.setTicks(this.gradient, dist);
		}
	}
	
	/**
	 * Appends to the current gradient, so the stops' order is the order of these calls.
	 */
	public void addGradientStop(Double position, ColorRef color,
			Float satMod, Float shade) {
		GradientStop ticket = new GradientStop(this);
		GradientStop.setPosition(ticket, position);
		GradientStop.setColor(ticket, color);
		GradientStop.setSatMod(ticket, satMod);
		GradientStop.setShade(ticket, shade);
		GradientSettings.getStops(this.gradient).add(ticket);
	}
	
	/**
	 * The font style set is detached before the reference is dropped: all of its change listeners
	 * are removed, along with the styles named for indices 0 through 8.
	 */
	public void reset() {
		this.imageId = null;
		this.source = null;
		
		this.themeIndex = null;;
		this.hueMod = null;
		this.satMod = null;
		this.lumMod = null;
		this.tint = null;
		this.shade = null;
		this.alpha = null;
		
		this.gradient = null;
		
		if(this.contexts != null && this.contexts.size() > 0) {
			Set keys = this.contexts.keySet();
			for(Iterator it = keys.iterator();it.hasNext();) {
				BorderType key = (BorderType) it.next();
				TableLineContext line = (TableLineContext) this.contexts.get(key);
				if(line != null) {
					line.reset();
				}
			}
			this.contexts.clear();
		}
		
		if(this.tableModel != null) {
			FontStyleSet m = this.tableModel;
			ChangeListener[] l = m.getChangeListeners();
			for(int j = 0;j < l.length;++j) {
				m.removeChangeListener(l[j]);
			}
			// Because the bound is inclusive, this runs nine times.
			for(int i = 0;i <= 8;++i) {
				m.removeStyle(DefaultTableStyle.getStyleName(i));
			}
			this.tableModel = null;
		}
	}
}
