/*
 * Creates default table style objects by reflection. Each style key supplies a class name, which
 * the given ClassLoader loads and then instantiates through a constructor taking a TextStyler. The
 * constants give the template package names and the paths of the style resource archives.
 */
package com.tf.showviewer.doc.beltran.style.factory;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.TextStyler;
import com.tf.showviewer.doc.beltran.style.template.DefaultTableStyle;

/**
 * Default table style을 로드 시킴. 
 * 각각의 구현한 class를 찾아서 새로운 인스턴스를 반환.
 */
public class TableStyleLoader {
	private TableStyleLoader() {}
	
	public static final String TEMPLATE_PACKAGE = "com.tf.showviewer.doc.beltran.style.template."; //$NON-NLS-1$
	public static final String NATIVE_TEMPLATE_PACKAGE = TEMPLATE_PACKAGE + "hancom."; //$NON-NLS-1$
	public static final String TABLE_STYLE_RESOURCE_PATH = "/com/tf/showviewer/resources/tablestyle/";
	public static final String PPT_STYLE_ARCHIVE = "tablestyle_ppt.zip";
	public static final String NATIVE_STYLE_ARCHIVE = "tablestyle_hanshow.zip";

	/**
	 * Only checks that the class loads, without creating an instance. Any exception, including a
	 * class that is not found, yields false.
	 */
	public static boolean isAvailable(ClassLoader loader, TableStyleKey styleId) {
		boolean was = true;
		try {
			Class<?> clazz = loader.loadClass(styleId.getClassName());
			was = clazz != null;
		} catch (Exception e) {
			was = false;
		}
		return was;
	}
	
	/**
	 * A null key falls back to Theme_8. Returns null when loading or construction throws, or when
	 * the object is not a DefaultTableStyle. Failures are logged instead of thrown. The success
	 * message is logged even when the instance is discarded because of its type.
	 */
	public static DefaultTableStyle loadStyle(ClassLoader loader, TableStyleKey styleId, TextStyler styler) {
		if(styleId == null) {
			styleId = TableStyleKey.Theme_8;
		}
		DefaultTableStyle instance = null;
		try {
			Class<?> clazz = loader.loadClass(styleId.getClassName());
			Object object = clazz.getConstructor(TextStyler.class).newInstance(styler);
			if(object instanceof DefaultTableStyle) {
				instance = (DefaultTableStyle) object;
			}
			
			DebugLog.debug(DebugCategory.SHOW, "[TableStyle] table style import done. (" + styleId.toString() + ").");
		} catch (Exception e) {
			DebugLog.debug(DebugCategory.SHOW, "[TableStyle] table style import failed. check style-id(" + styleId.toString() + ").");
		}
		return instance;
	}
}
