// Stand-in for the outside framework: the content type (media type) of a package part.
package com.tf.common.openxml.types;

import java.util.Locale;
import java.util.regex.Pattern;

import com.tf.common.openxml.exceptions.OpenXmlException;

/**
 * The content type of a package part, a media type such as {@code image/png}. Two content types
 * are equal when they are equal without regard to case and spaces.
 */
public final class ST_ContentType {

    private static final String TOKEN = "[!#$%&'*+.^_`|~0-9A-Za-z-]+";
    private static final Pattern SYNTAX = Pattern.compile(TOKEN + "/" + TOKEN + "(\\s*;.*)?");

    private final String value;

    /**
     * @param value the media type
     * @throws OpenXmlException when it is not of the form type/subtype[;parameters]
     */
    public ST_ContentType(String value) throws OpenXmlException {
        if (value == null || !SYNTAX.matcher(value.trim()).matches()) {
            throw new OpenXmlException("Not a content type: " + value);
        }
        this.value = value.trim();
    }

    private String key() {
        return value.replace(" ", "").toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ST_ContentType && key().equals(((ST_ContentType) other).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
