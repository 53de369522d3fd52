package com.tf.showviewer.util;

import com.tf.common.util.SystemConfig;
import com.tf.common.util.TFSystemUtil;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;

/**
 * A utility which opens specified ur using platform specific way.
 */
public final class UriOpener {

    // no instances
    private UriOpener() {
    }

    /**
     * Opens a file, add-on, or url.
     *
     * @param uri  an URI, which can be relative, full path, or http://...
     * @return <tt>true</tt> if the file action is succeeded, <tt>false</tt> if the file does not exist
     * @throws Exception will be throwned if some error is happen
     * @throws IllegalArgumentException if the uri is null
     */
    public static boolean openFileOrUri(URI uri) throws Exception {
    	if(uri == null) {
    		throw new IllegalArgumentException("URI shoud be specified.");
    	}

    	//if there is no scheme, create file scheme.
    	uri = normalizeUri(uri);

    	// Non-file schemes pass the full URI string to TFSystemUtil.open unchanged, with no
    	// existence check.
    	String urlStr = uri.toString();
    	// After normalizeUri the scheme is never null, because a missing scheme becomes "file".
    	if(uri.getScheme().equals("file")) {
    		String path = uri.getSchemeSpecificPart();

    		// index of the first character after the leading slashes
    		int start = -1;
    		// An empty or all-slash path leaves start at -1, which skips the path rewriting and
    		// the existence check.
    		for (int i = 0; i < path.length(); i++) {
    			if (path.charAt(i) != '/') {
    				start = i;
    				break;
    			}
    		}

    		if (start != -1) {
    			// Worked example: "///C:/d/a.ppt" gives start 3 and a drive, so urlStr becomes
    			// "C:\d\a.ppt" where the separator is a backslash.
    			boolean hasDrive = path.length() > start + 1 && path.charAt(start + 1) == ':';
    			boolean isRelative = path.charAt(start) == '.';
    			// more than three leading slashes mean a UNC path
    			boolean isUnc = start > 3;

    			if (hasDrive || isRelative) {
    				urlStr = path.substring(start).replace('/', File.separatorChar);
    			}
    			// More than three leading slashes override the drive result with two backslashes
    			// in front. "////srv/share/x" gives start 4 and "\\srv\share\x" where the
    			// separator is a backslash.
    			if (isUnc) {
    				String uncPath = path.substring(start).replace('/', File.separatorChar);
    				urlStr = "\\\\" + uncPath;
    			}
    			// On Mac or Linux, a non-relative result not beginning with "/" is rebuilt from
    			// the path, with forward slashes and one leading slash.
    			if ((SystemConfig.isMac() || SystemConfig.isLinux()) && !isRelative
    					&& !urlStr.startsWith("/")) {
    				urlStr = "/" + path.substring(start);
    			}
    			// A missing file returns false without trying to open it.
    			if (!new File(urlStr).exists()) {
    				return false;
    			}
    		}
    	}

        return TFSystemUtil.open(urlStr);
    }

    /**
     * @deprecated
     * Opens an action URI using desktop.
     *
     * @param uri an URI such as '..\data\wikitext.doc', 'http://...' or 'http://...#text'
     * @throws Exception if any error occurs during opening an URI
     */
    @Deprecated
    private static void openViaDesktop(URI uri) throws Exception {

    	DesktopLauncher launcher = DesktopLauncher.getInstance();

        try {

            if (uri != null) {

                String scheme = uri.getScheme();

                if ("file".equals(scheme)) {

                    String filePath = uri.getSchemeSpecificPart();

                    launcher.openFile(new File(filePath));
                }
                else if ("mailto".equals(scheme)) {
                    launcher.openMailto(uri);
                } else {
                    launcher.openUri(uri);
                }
            }
        } catch (Exception e) {
        	// retrieve the real exception

        	Exception tfe = e;
			// Only an Exception cause is unwrapped. A cause that is an Error leaves the
			// InvocationTargetException itself as the one thrown.
			if (e instanceof InvocationTargetException) {
				InvocationTargetException ite = (InvocationTargetException) e;
				Throwable te = ite.getTargetException();
				if (te instanceof Exception) {
					tfe = (Exception) te;
				}
			}

        	throw tfe;
        }
    }

    /**
     * @deprecated
     * Opens an action URI using execution command.
     *
     * @param uri an URI such as '..\data\wikitext.doc', 'http://...' or 'http://...#text'
     * @throws Exception if any error occurs during opening an URI
     */
    @Deprecated
    private static void openViaCommand(URI uri) throws Exception {

        String openCommand = getOpenCommand();

        if (openCommand != null) {

            // Runtime.exec(String) splits this single string on whitespace. toASCIIString escapes
            // any non-ASCII characters.
            String full = openCommand + " " + uri.toASCIIString();

            Runtime.getRuntime().exec(full);
        } else {

            String osName = System.getProperty("os.name");

            throw new Exception("Failed to open '" + uri.toString() + "'. " +
            "Opening an url on '"+ osName + "' is not supported yet.");
        }
    }

    /**
     * @deprecated
     * Returns a command used to open an url.
     *
     * @return a command string, or null if the platform is not supported
     */
    @Deprecated
    private static String getOpenCommand() {

        String cmd = null;

        int  platformType = SystemConfig.getPlatformType();

        switch (platformType) {

            // Unlisted platform types yield null, which makes openViaCommand throw.
            case 1:
            {
                cmd = "cmd.exe /c start";

                break;

            }
            case 2:
            {
                cmd = "open";

                break;

            }
            case 3:
            {
                if (SystemConfig.isKde()) {

                    cmd = "kfmclient exec";
                }
                else {

                    cmd = "gnome-open";
                }

                break;

            }
            default :
            {
                cmd = null;
            }
        }

        return cmd;
    }

    /**
     * Fills in the "file" scheme if the uri has no scheme.
     *
     * @param uri
     */
    private static URI normalizeUri(URI uri) {

    	if( uri != null ) {
        	String scheme = uri.getScheme();
        	if( scheme == null || scheme.length() == 0 ) {
        		//add sheme
        		String path = uri.toString();
        		// a relative path is kept in the scheme-specific part, so its first folder is not read as a host
        		String schemedUrl = (path.length() > 0 && path.charAt(0) != '/')
        				? "file:./" + path : "file://" + path;
        		uri = URI.create(schemedUrl);
        	}
    	}

    	return uri;
    }
}
