package com.tf.showviewer.util;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;
import com.tf.showviewer.doc.Slide;
import com.tf.showviewer.mediasupport.MediaSupport;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * URI Utility
 * 
 */
public final class UriUtil {
	
	private UriUtil() {		
	}
	
    /**
     * Resolve the URI
     * 
     * @param uri
     * @param base
     * @return
     * @throws IOException
     */
	public static URI resolveAgainst(URI uri, String base) throws IOException {
		if (uri.isAbsolute()) {
			return uri;
		}
		
		// Only the path is used, so any query or fragment of a relative URI is dropped; percent
		// escapes are decoded as UTF-8 before joining with base.
		String path = uri.getPath();
		return new File(base, path).getCanonicalFile().toURI();
	}
	
	/**
	 * Gets a path string using the file URI.
	 * Otherwise, uses the URI string.
	 */
	public static String toLocalPath(URI uri) {
		if (uri == null)
			return null;
		
		String path = "";
		if ("file".equals(uri.getScheme())) {
			try {
				// Falls back to the scheme-specific part when File rejects the URI, for example
				// one that has an authority.
				path = new File(uri).getCanonicalPath();
			} catch (Exception e) {
				// it's not file system path
				path = uri.getSchemeSpecificPart();
				
				// skip '/'
				int i = 0;
				while (path.charAt(i) == '/')
					i++;

				// On Windows all leading slashes are removed; elsewhere exactly one is kept, so
				// "//srv/a" becomes "srv/a" or "/srv/a".
				if (ClipboardUtil.isWindows()) {					
					if (i > 0)
						path = path.substring(i);

					// for windows
					path = path.replace('/', '\\');
				} else {
					if (i > 1)
						path = path.substring(i - 1);
				}
			}
		} else {
			// Non-file URIs are returned as their full string.
			path = uri.toString();
		}

		return MediaSupport.restoreSpecialCharacter(path);
	}
	
	/**
     * Gets the theme URI according to the slide's hashCode.
     * 
     * @param slide
     * @return
     */
    public static URI themeUriFor(Slide slide) {
        // The URI is relative, and two slides share one only when their flag and hashCode match.
        final String path = (slide.isMaster()? "theme" : "themeOverride") + slide.hashCode();
        return parseUri(path);
    }

    /**
     * Returns null after logging when the path is not valid URI syntax.
     */
    public static URI parseUri(String path) {
    	URI uri = null;
    	
    	try {
    		uri = new URI(path);
    	} catch (URISyntaxException e) {
    		// should not be happen.
    		DebugLog.debug(DebugCategory.SHOW, e.getMessage(), e);    		
    	}
    	
		return uri;
	}

}
