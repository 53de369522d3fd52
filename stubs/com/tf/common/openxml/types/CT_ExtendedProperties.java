// Stand-in for the outside framework: the extended (application) properties of a package (docProps/app.xml).
package com.tf.common.openxml.types;

import java.util.HashMap;
import java.util.Map;

/**
 * The extended properties of a package: what the writing application recorded (its name, the
 * counts of slides, words ...). A text property that is not there is {@code null}, a number 0.
 */
public class CT_ExtendedProperties {

    private final Map<String, String> values = new HashMap<>();

    /**
     * @param name the property's element name, e.g. {@code "Slides"}
     * @param value its text
     */
    public void setValue(String name, String value) {
        values.put(name, value);
    }

    private long number(String name) {
        String value = values.get(name);
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getApplication() {
        return values.get("Application");
    }

    public String getCompany() {
        return values.get("Company");
    }

    public String getHyperlinkBase() {
        return values.get("HyperlinkBase");
    }

    public String getManager() {
        return values.get("Manager");
    }

    public String getPresentationFormat() {
        return values.get("PresentationFormat");
    }

    public String getTemplate() {
        return values.get("Template");
    }

    public int getCharacters() {
        return (int) number("Characters");
    }

    public int getCharactersWithSpaces() {
        return (int) number("CharactersWithSpaces");
    }

    public int getDocSecurity() {
        return (int) number("DocSecurity");
    }

    public int getHiddenSlides() {
        return (int) number("HiddenSlides");
    }

    public int getLines() {
        return (int) number("Lines");
    }

    public int getMmClips() {
        return (int) number("MMClips");
    }

    public int getNotes() {
        return (int) number("Notes");
    }

    public int getPages() {
        return (int) number("Pages");
    }

    public int getParagraphs() {
        return (int) number("Paragraphs");
    }

    public int getSlides() {
        return (int) number("Slides");
    }

    public int getWords() {
        return (int) number("Words");
    }

    /** @return the total editing time in minutes */
    public long getTotalTime() {
        return number("TotalTime");
    }
}
