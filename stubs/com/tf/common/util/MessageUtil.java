// Stand-in for the outside framework: the framework's own messages, as HTML for message boxes.
package com.tf.common.util;

import java.util.Map;

/**
 * The framework's own messages. Each is HTML with one placeholder {@code @@0@@} for the detail.
 */
public final class MessageUtil {

    private static final Map<String, String> MESSAGES = Map.of(
            "OPEN_ERROR_INVALID_FILE",
            "<html>The file <b>@@0@@</b> cannot be found.<br>It may have been moved, renamed or deleted.</html>");

    private MessageUtil() {
    }

    /**
     * @param key the message's key
     * @param detail the text put in the message (HTML special characters are escaped)
     * @return the message as HTML
     */
    public static String format(String key, String detail) {
        String escaped = detail.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return MESSAGES.get(key).replace("@@0@@", escaped);
    }
}
