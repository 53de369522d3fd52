package com.tf.showviewer.common;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.common.util.LocalizedBundle;
import com.tf.showviewer.util.ClipboardUtil;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Manages resources used in product common area.<br>
 */
public class ShowResourceManager {

	/**
	 * Always loaded in en_US regardless of the UI locale, so it can supply strings when the locale
	 * bundles are missing.
	 */
	private static LocalizedBundle fallbackResource;
	
  static {
    // Loads all bundles the first time the class is used. Calling initResources again replaces all
    // four bundles.
    initResources();
  }

  public static final void initResources() {
    try {
      if(ClipboardUtil.getUILocale() == null) {
        DebugLog.info(DebugCategory.SHOW, "Load Resource : UI LOCALE null");
      } else {
        DebugLog.info(DebugCategory.SHOW, "Load Resource : UI LOCALE " + ClipboardUtil.getUILocale().toString());
      }
      
      // The three locale bundles load in this order. If one is missing, the exception skips the
      // loads after it, which keep their earlier values (null on the first run).
      mmResource = LocalizedBundle.getBundle(
                       "com.tf.showviewer.resources.ShowResource", ClipboardUtil.getUILocale(), ClipboardUtil.class.getClassLoader());
      
      mdResource = LocalizedBundle.getBundle(
                       "com.tf.showviewer.resources.ShowDialogResource", ClipboardUtil.getUILocale(), ClipboardUtil.class.getClassLoader());
      
      mkResource = LocalizedBundle.getBundle(
                       "com.tf.showviewer.resources.ShowMnemonicResource", ClipboardUtil.getUILocale(), ClipboardUtil.class.getClassLoader());
      
    } catch(MissingResourceException e) {
      DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
    } finally {
      // the fallback resource is always loaded in en_US
      try {
        // Runs from finally, so the fallback load is tried even after a locale bundle failed. If
        // it fails, the failure is logged and fallbackResource keeps its previous value.
        fallbackResource = LocalizedBundle.getBundle(
              "com.tf.showviewer.resources.ShowResource", new Locale("en","US"), ClipboardUtil.class.getClassLoader());
      } catch(Exception e) {
        DebugLog.error(DebugCategory.SHOW, e.getMessage(), e);
      }
    }
  }

  public static LocalizedBundle getDialogResource() {
    return mdResource;
  }

  private static LocalizedBundle mdResource;
  
  //----------------------------------------------
  // main resource.
  //----------------------------------------------
  private static LocalizedBundle mmResource;

  public static LocalizedBundle getShowResource() {
    return mmResource;
  }

  /**
   * Gets string from the resource.
   * 
   * @param key the key
   * @return the value
   */
  public static final String getString(String key) {
    // Depends on initResources having loaded the main bundle.
    return mmResource.getString(key);
  }
  
  /**
   * Gets string from the resource and expands macros.
   * 
   * @see   #expandMacros(String, String)
   * @param key the key
   * @param aMacros the value replacing each macro
   * @return the value
   */
  @Deprecated
  public static final String getStringWithMacro(String key, String aMacros) {
    return ShowResourceManager.expandMacros(getString(key), aMacros);
  }
 
  //----------------------------------------------
  // mnemonic resource
  //----------------------------------------------
  private static LocalizedBundle mkResource;

  public static LocalizedBundle getMnemonicResource() {
    return mkResource;
  }
  
  /**
   * Gets string from the mnemonic resource.
   * 
   * @param key the key
   * @return the value
   */
  public static final String getMnemonicString(String key) {
    return mkResource.getString(key);
  }
  
  /**
   * Gets string from the fallback resource.
   * 
   * @param key the key
   * @return the value
   */
  public static final String getFallbackString(String key) {
    return fallbackResource.getString(key);
  }
  
  /**
   * Gets string from the dialog resource.
   * 
   * @param key the key
   * @return the value
   */
  public static final String getDialogString(String key) {
    return mdResource.getString(key);
  }

  /**
   * Gets string from the dialog resource and expands macros.
   * 
   * @see     #expandMacros(String, String)
   * @param key the key
   * @param aMacros the value replacing each macro
   * @return the value
   */
  @Deprecated
  public static final String getDialogStringWithMacro(String key,
      String aMacros) {
    return ShowResourceManager.expandMacros(getDialogString(key), aMacros);
  }

  /**
   * Expands macros on string.
   * 
   * <p>Each @@<key>@@ in the string is replaced by aMacros.
   *    ex.) expandMacros("Visit @@url@@ now!", "value") ==> "Visit value now!"
   * </p>
   * @param aStrToExpand if null, null is returned. if empty or starting with '!' it is returned as it is.
   * @param aMacros the value replacing each macro.
   * @return the macros replaced string or the aStrToExpand itself in some situations.
   * @deprecated do not use this anymore.
   */
  @Deprecated
  public static String expandMacros(String aStrToExpand, String aMacros) {
    // Null gives null. An empty string or one starting with '!' is returned unchanged, so a
    // leading '!' turns off expansion.
    if(aStrToExpand == null) {
      return null;
    }

    // '!to_skip_this!' means that someone want to skip processing macros.
    if (aStrToExpand.length() == 0 || (aStrToExpand.charAt(0) == '!')) {
      return aStrToExpand;
    }

    final String _macroKeyIndicator = "@@";
    
    // Returns early when there is no "@@", so no buffer is built.
    if (aStrToExpand.indexOf(_macroKeyIndicator) < 0) {
      return aStrToExpand;
    }

    // Expands macros.
    StringBuffer _sbuffer = new StringBuffer();
    // Example: "Visit @@url@@ now!" with "value". The opener is at 6, so "Visit " is copied and
    // _begin becomes 6. The closer is found from 8 at 11, so key "url" is replaced. _begin becomes
    // 13, no more "@@" is found, and " now!" is appended.
    int _begin = 0;
    int _end   = 0;
    String _key;
    
    // end points the right side of prefix(@@).
    // start points the left side of postfix(@@).
    while ((_end = aStrToExpand.indexOf(_macroKeyIndicator, _begin)) >= _begin) {
      // first : start to end.
      _sbuffer.append(aStrToExpand.substring(_begin, _end));
      // _begin now points at the opening "@@", so the paths below can copy the macro text verbatim
      // from here.
      _begin = _end;
      // last : start to length.
      if ((_end = aStrToExpand.indexOf(_macroKeyIndicator, _begin + _macroKeyIndicator.length())) >= _begin + _macroKeyIndicator.length()) {
        // The key is used only in log messages. Every macro gets the same aMacros, whatever its
        // key.
        _key = aStrToExpand.substring(_begin + _macroKeyIndicator.length(), _end);
        try {
          _sbuffer.append(aMacros);
        }  catch(MissingResourceException mre) {
        	DebugLog.warn(DebugCategory.SHOW, "[Macro]" + _key + ": cannot find macro key.");
          _sbuffer.append(aStrToExpand.substring(_begin, _end+2));
        } catch (NullPointerException npe) {
        	DebugLog.warn(DebugCategory.SHOW, "[Macro]" + _key + ": cannot find macro key.");
          _sbuffer.append(aStrToExpand.substring(_begin, _end+2));
        }
      } else {
        // An unclosed "@@" is copied as-is with the rest of the string, e.g. "a@@b" stays "a@@b".
        _sbuffer.append(aStrToExpand.substring(_begin, aStrToExpand.length()));
        return _sbuffer.toString();
      }
      // Skips past the closing "@@" so it is not taken as the next opener.
      _end += _macroKeyIndicator.length();
      _begin = _end;
    }

    // Appends the text after the last closed macro.
    _sbuffer.append(aStrToExpand.substring(_begin, aStrToExpand.length()));
    return  _sbuffer.toString();
  }
  
   
}
