/*
 * Keeps table styles in two maps, one keyed by TableStyleKey and one by name. resolveStyle looks
 * up a table's style id in the key map first and then tries the temporary-style name in the name
 * map. If both fail, it builds a plain DefaultTableStyle from the slide's master. Registration
 * keeps the first style for each key or name, and dispose releases every stored style and leaves
 * the manager unusable.
 */
package com.tf.showviewer.doc.beltran.style.factory;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.Master;
import com.tf.showviewer.doc.ShowDocument;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.doc.beltran.Beltran;
import com.tf.showviewer.doc.beltran.TableStyleID;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;
import com.tf.showviewer.doc.beltran.style.template.TemporaryTableStyle;
import com.tf.showviewer.util.DocumentUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds the table styles registered by style key and by name.
 */
public class TableStyleManager {
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private boolean cacheEnabled;

	private TableStyleKey defaultStyleId;
	private HashMap stylesById;
	private HashMap stylesByName;

	private TableStyleManager() {
		cacheEnabled = true;
		// Only stored and returned here; resolveStyle does not use it as a fallback.
		defaultStyleId = TableStyleKey.Medium_9;
		stylesById = new HashMap();
		stylesByName = new HashMap();
	}
	
	public static TableStyleManager create() {
		return new TableStyleManager();
	}

	public TableStyleKey getDefaultStyleId() {
		return defaultStyleId;
	}

	public void setDefaultStyleId(TableStyleKey styleId) {
		this.defaultStyleId = styleId;
	}

	/**
	 * Returns null from neither branch: when the table has no style id, or when neither map has a
	 * match, a new DefaultTableStyle for the slide's master is returned on each call and is not
	 * registered.
	 */
	public DefaultTableStyle resolveStyle(Beltran beltran) {
		DefaultTableStyle template = null;
		TableStyleID styleId = beltran.getTableProperties().getTableStyleId();
		if (styleId != null) {

			template = findStyle(styleId.getTableStyleID());
			if (template == null) { // fall back to the temporary table style
				template = findNamedStyle(styleId.getTemporaryTableStyleID());
				
				if (template != null) {
					DebugLog.info(DebugCategory.SHOW, "Current Table Style Id(" + styleId + ") is Use Temporary TableStyle.");
					
					Slide slide = (Slide)beltran.getSheet();
					// The cast assumes every style in the name map is a TemporaryTableStyle; the
					// master is set on the shared registered instance.
					Master master = DocumentUtil.getMaster((ShowDocument) slide.getDocument(), slide);
					((TemporaryTableStyle)template).setMaster(master);
				}
			} 
		}

		if (template == null) {
			DebugLog.debug(DebugCategory.SHOW, "TableStyleList Not found current table style class. check this style id(" + styleId +")");
			Slide s = (Slide)beltran.getSheet();
			Master m = DocumentUtil.getMaster((ShowDocument) s.getDocument(), s);
			return new DefaultTableStyle(m);
		}
		
		return template;
	}

	public boolean hasStyle(TableStyleKey styleId) {
		// Looks the same key up in both maps.
		return stylesById.containsKey(styleId) || stylesByName.containsKey(styleId);
	}
	
	public void registerStyle(TableStyleKey styleId, DefaultTableStyle template) {
		// The first registration wins: a later template for the same key is ignored and is not
		// disposed here.
		if (stylesById.containsKey(styleId)) {
			return;
		}
		
		stylesById.put(styleId, template);
	}
	
	public void registerNamedStyle(String styleName, DefaultTableStyle template) {
		if (stylesByName.containsKey(styleName)) {
			return;
		}
		
		stylesByName.put(styleName, template);
	}

	public Iterator styleIdIterator() {
		return stylesById.keySet().iterator();
	}

	public Iterator styleNameIterator() {
		return stylesByName.keySet().iterator();
	}

	private DefaultTableStyle findStyle(TableStyleKey styleId) {
		return (DefaultTableStyle) stylesById.get(styleId);
	}
	
	public DefaultTableStyle findNamedStyle(String styleName) {
		return (DefaultTableStyle) stylesByName.get(styleName);
	}

	
	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	
	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

	/**
	 * Disposes every stored style, then sets both maps to null, so this must be the last call on
	 * the manager.
	 */
	public void dispose() {
		if(stylesById.size() > 0) {
			Set keys = stylesById.keySet();
			for(Iterator it = keys.iterator();it.hasNext();) {
				TableStyleKey key = (TableStyleKey) it.next();
				DefaultTableStyle value = (DefaultTableStyle) stylesById.get(key);
				// Assumes no null template was registered.
				value.dispose();
			}
			stylesById.clear();
		}
		stylesById = null;

		if(stylesByName.size() > 0) {
			Set keys = stylesByName.keySet();
			for(Iterator it = keys.iterator();it.hasNext();) {
				String key = (String) it.next();
				DefaultTableStyle value = (DefaultTableStyle) stylesByName.get(key);
				value.dispose();
			}
			stylesByName.clear();
		}
		stylesByName = null;
	}
}
