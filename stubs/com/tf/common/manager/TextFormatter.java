// Stand-in for the outside framework: fills the placeholders of a message.
package com.tf.common.manager;

/**
 * Fills the placeholders of a message text. A placeholder is a name between two pairs of at
 * signs, e.g. {@code "Cannot play @@FILE@@."}.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** Replaces each placeholder {@code @@key@@} in the text by the value. */
    public static String replace(String text, String key, String value) {
        return text.replace("@@" + key + "@@", value);
    }

    /** Replaces each placeholder {@code @@keys[i]@@} in the text by {@code values[i]}. */
    public static String replace(String text, String[] keys, String[] values) {
        for (int i = 0; i < keys.length; i++) {
            text = replace(text, keys[i], values[i]);
        }
        return text;
    }
}
