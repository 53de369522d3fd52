// Stand-in for the outside framework: the content types of a package ([Content_Types].xml).
package com.tf.common.openxml.types;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The content types of a package's parts, from {@code [Content_Types].xml}: a content type per
 * file name extension, and overrides per part name.
 */
public class CT_Types {

    private final Map<String, ST_ContentType> defaults = new HashMap<>();
    private final Map<String, ST_ContentType> overrides = new HashMap<>();

    /** Sets the content type of parts whose names end with the extension (without dot). */
    public void addDefault(String extension, ST_ContentType type) {
        defaults.put(extension.toLowerCase(Locale.ROOT), type);
    }

    /** Sets the content type of one part. */
    public void addOverride(String partName, ST_ContentType type) {
        overrides.put(partName.toLowerCase(Locale.ROOT), type);
    }

    /**
     * @param partName a part name, starting with '/', e.g. {@code "/ppt/slides/slide1.xml"}
     * @return the part's content type, or {@code null} when none applies
     */
    public ST_ContentType getContentType(String partName) {
        String name = partName.toLowerCase(Locale.ROOT);
        ST_ContentType type = overrides.get(name);
        if (type == null) {
            int dot = name.lastIndexOf('.');
            if (dot > name.lastIndexOf('/')) {
                type = defaults.get(name.substring(dot + 1));
            }
        }
        return type;
    }
}
