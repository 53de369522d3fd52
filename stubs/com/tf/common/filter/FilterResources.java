// Stand-in for the outside framework: the framework's own messages about printing and file filters.
package com.tf.common.filter;

import java.util.Map;
import java.util.MissingResourceException;

/**
 * The framework's own messages about printing and file filters.
 */
public final class FilterResources {

    private static final Map<String, String> STRINGS = Map.of(
            "IDS_DLG_PRINT_SERVICE_ERROR", "No printer is available. Install a printer and try again.",
            "IDS_PRINT_PRINTEXCEPTION", "The document could not be printed.");

    private FilterResources() {
    }

    /**
     * @param key the message's key
     * @return the message
     * @throws MissingResourceException when there is no such message
     */
    public static String getString(String key) {
        String text = STRINGS.get(key);
        if (text == null) {
            throw new MissingResourceException("No message " + key, FilterResources.class.getName(), key);
        }
        return text;
    }
}
