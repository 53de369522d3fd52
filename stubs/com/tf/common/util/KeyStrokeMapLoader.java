// Stand-in for the outside framework: reads a file of keyboard shortcuts.
package com.tf.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.KeyStroke;

import com.tf.common.debug.DebugCategory;
import com.tf.common.debug.DebugLog;

/**
 * Reads keyboard shortcuts from a {@code .properties} file: each key names a command, its value
 * lists one or more key strokes separated by commas, each written as
 * {@link KeyStroke#getKeyStroke(String)} reads it, e.g. {@code IDAC_OPEN=ctrl O} or
 * {@code IDAC_MISC_NEXTPAGE=PAGE_DOWN, shift SPACE}.
 */
public final class KeyStrokeMapLoader {

    private KeyStrokeMapLoader() {
    }

    /**
     * @param in the properties data; it is not closed
     * @return the key strokes of each command that has at least one valid stroke
     * @throws IOException when the data cannot be read
     */
    public static Map<String, KeyStroke[]> load(InputStream in) throws IOException {
        Properties properties = new Properties();
        properties.load(in);
        Map<String, KeyStroke[]> map = new HashMap<>();
        for (String command : properties.stringPropertyNames()) {
            List<KeyStroke> strokes = new ArrayList<>();
            for (String text : properties.getProperty(command).split(",")) {
                if (text.isBlank()) {
                    continue;
                }
                KeyStroke stroke = KeyStroke.getKeyStroke(text.trim());
                if (stroke == null) {
                    DebugLog.warn(DebugCategory.SHOW, "Not a key stroke for " + command + ": " + text);
                } else {
                    strokes.add(stroke);
                }
            }
            if (!strokes.isEmpty()) {
                map.put(command, strokes.toArray(new KeyStroke[0]));
            }
        }
        return map;
    }
}
