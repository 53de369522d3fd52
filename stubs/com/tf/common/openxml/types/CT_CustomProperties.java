// Stand-in for the outside framework: the custom properties of a package (docProps/custom.xml).
package com.tf.common.openxml.types;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The custom properties of a package: named values the author added, as texts.
 */
public class CT_CustomProperties {

    private final Map<String, String> values = new LinkedHashMap<>();

    public void setValue(String name, String value) {
        values.put(name, value);
    }
}
