/*
 * A static initializer sorts each non-excluded TableStyleKey into one of four category lists,
 * keeping the enum's declaration order. getStylesByCategory hands out a shallow copy, so callers
 * can change the returned list without affecting the registry.
 */
package com.tf.showviewer.doc.beltran.style.factory;

import java.util.ArrayList;

/**
 * Lists the registered table style keys per category.
 */
public class TableStyleRegistry {

	/**
	 * Returns a fresh shallow copy for Theme, Light, Medium and Dark; any other category returns
	 * null.
	 */
	public static final ArrayList getStylesByCategory(TableStyleCategory cate) {
		ArrayList ids = null;
		switch(cate) {
		case Theme:
			ids = (ArrayList) themeStyles.clone();
			break;
		case Light:
			ids = (ArrayList) lightStyles.clone();
			break;
		case Medium: // initial style
			ids = (ArrayList) mediumStyles.clone();
			break;
		case Dark:
			ids = (ArrayList) darkStyles.clone();
			break;
		}

		return ids;
	}

	/**
	 * These fields are declared before the static block, so they are already created when
	 * registerStyles runs during class initialization.
	 */
	private static final ArrayList themeStyles = new ArrayList();
	private static final ArrayList lightStyles = new ArrayList();
	private static final ArrayList mediumStyles = new ArrayList();
	private static final ArrayList darkStyles = new ArrayList();
	static {
		registerStyles();
	}

	private static void registerStyles() {
		TableStyleKey[] styleIds = TableStyleKey.values();
		for(int i = 0;i < styleIds.length;++i) {
			TableStyleKey styleId = styleIds[i];
			// Excluded keys never appear in any list.
			if(!styleId.isExcluded()) {
				TableStyleCategory cate = styleId.getCategory();
				ArrayList list = null;
				switch(cate) {
				case Theme:
					list = themeStyles;
					break;
				case Light:
					list = lightStyles;
					break;
				case Medium:
					list = mediumStyles;
					break;
				case Dark:
					list = darkStyles;
					break;
				}
				// categories without a list (e.g. Basic) are not registered
				if(list != null) {
					list.add(styleId);
				}
			}
		}
	}
}
