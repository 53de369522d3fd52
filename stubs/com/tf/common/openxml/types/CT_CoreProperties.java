// Stand-in for the outside framework: the core properties of a package (docProps/core.xml).
package com.tf.common.openxml.types;

import java.util.HashMap;
import java.util.Map;

/**
 * The core properties of a package (title, creator, dates ...), as the texts written in the
 * core properties part; a property that is not there is {@code null}. Dates are W3C date-times.
 */
public class CT_CoreProperties {

    private final Map<String, String> values = new HashMap<>();

    /**
     * @param name the property's element name, e.g. {@code "title"} or {@code "lastModifiedBy"}
     * @param value its text
     */
    public void setValue(String name, String value) {
        values.put(name, value);
    }

    public String getCategory() {
        return values.get("category");
    }

    public String getContentStatus() {
        return values.get("contentStatus");
    }

    public String getContentType() {
        return values.get("contentType");
    }

    public String getCreated() {
        return values.get("created");
    }

    public String getCreator() {
        return values.get("creator");
    }

    public String getDescription() {
        return values.get("description");
    }

    public String getIdentifier() {
        return values.get("identifier");
    }

    public String getKeywords() {
        return values.get("keywords");
    }

    public String getLanguage() {
        return values.get("language");
    }

    public String getLastModifiedBy() {
        return values.get("lastModifiedBy");
    }

    public String getLastPrinted() {
        return values.get("lastPrinted");
    }

    public String getModified() {
        return values.get("modified");
    }

    public String getRevision() {
        return values.get("revision");
    }

    public String getSubject() {
        return values.get("subject");
    }

    public String getTitle() {
        return values.get("title");
    }

    public String getVersion() {
        return values.get("version");
    }
}
