package com.tf.showviewer;

import java.awt.RenderingHints;

/**
 * Runtime configuration flags for ShowViewer applications, read from system properties.
 */
public final class ShowConfig {

    /**
     * The prefix used for all configuration property names.
     */
    private static final String PROPERTY_PREFIX = "tfo.show.";

    /**
     * All flags are read once, when the class loads; later property changes have no effect. Names
     * get the "tfo.show." prefix, e.g. "tfo.show.debug".
     */
    public static final boolean DEBUG = getBooleanProperty("debug", false);

    /**
     * Each sub-flag is false unless DEBUG is also on.
     */
    public static final boolean DEBUG_XML = DEBUG && getBooleanProperty("debug.xml", false);

    public static final boolean DEBUG_RENDERING = DEBUG && getBooleanProperty("debug.rendering", false);

    public static final boolean DEBUG_PERFORMANCE = DEBUG && getBooleanProperty("debug.performance", false);

    public static final boolean DEBUG_TEXT_RENDERING = DEBUG && getBooleanProperty("debug.textRendering", false);

    public static final boolean DEBUG_TEXT_DOCUMENT = DEBUG && getBooleanProperty("debug.textDocument", false);

    /**
     * Enables the mobile mode.
     */
    public static final boolean DEBUG_MOBILE = DEBUG && getBooleanProperty("debug.mobile", false);

    public static final boolean DEBUG_STORAGE = DEBUG & getBooleanProperty("debug.storage", false);

    public static final boolean DEBUG_SLIDE_TIMING = DEBUG & getBooleanProperty("debug.slidetiming", false);

    /**
     * Gets whether to use direct rendering.
     */
    public static final boolean USE_DIRECT_RENDERING = getBooleanProperty("use.directRendering", true);

    /**
     * Gets whether debug BELT/RAN.
     */
    public static final boolean DEBUG_BEltRAN = DEBUG & getBooleanProperty("debug.beltran", false);
    
    
	/** Text antialias hint used when no antialias property is set. */
	public static final Object ELLIPSIS = RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT;
	private static Object textAntialiasHint = null;
	private static Object antialiasHint = null;

    private ShowConfig() {}
    
    /**
     * Determine the setting of attributes by each key value.<br>
     * 
     * @param key key
     * @param def default key value
     * @return value a property value
     */
    private static boolean getBooleanProperty(String key, boolean def) {
        boolean value = def;
        String prop = getShowProperty(key);

        if (prop == null) {
            return value;
        }

        // Matching ignores case, so "TRUE" counts. Any other value, e.g. "yes", keeps the default.
        prop = prop.toLowerCase();

        if ("true".equals(prop)) {
            value = true;
        } else if ("false".equals(prop)) {
            value = false;
        }

        return value;
    }

    private static String getShowProperty(String property) {
        return System.getProperty(PROPERTY_PREFIX + property);
    }
      public static Object getTextAntialiasHint() {
        // Cached after the first call.
        if(textAntialiasHint == null){
           String noaaStr = System.getProperty("tfo.java2d.noaa");
            if(noaaStr != null){
                // Only the exact string "true" turns text antialiasing off; any other value turns
                // it on.
                boolean noaa = noaaStr.equals("true");
                if(noaa){
                    textAntialiasHint = RenderingHints.VALUE_TEXT_ANTIALIAS_OFF;
                }else{
                    textAntialiasHint = RenderingHints.VALUE_TEXT_ANTIALIAS_ON;
                }
            }else{
                // Without the property the ELLIPSIS hint is returned: the platform's default.
                textAntialiasHint = ELLIPSIS;
            }
        }
        return textAntialiasHint;
    }
    
    public static Object getAntialiasHint() {
        if(antialiasHint == null){
            // Antialiasing defaults to on; only "tfo.java2d.noaa=true" turns it off.
            boolean antialias = true;
            String noaaStr = System.getProperty("tfo.java2d.noaa");
            if(noaaStr != null){
                antialias = !noaaStr.equals("true");
            }
            if(antialias){
                antialiasHint = RenderingHints.VALUE_ANTIALIAS_ON;
            }else{
                antialiasHint = RenderingHints.VALUE_ANTIALIAS_OFF;
            }
            
        }
        return antialiasHint;
    }
}
