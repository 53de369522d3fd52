// Stand-in for the outside framework: a program's strings in the user's language.
package com.tf.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A program's strings in one language, read from its {@code .properties} bundles (with the
 * usual fallback from the locale's bundle to the base bundle).
 */
public final class LocalizedBundle {

    private final ResourceBundle bundle;

    private LocalizedBundle(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Loads a bundle.
     *
     * @param baseName the bundle's name, e.g. {@code "com.example.resources.Strings"}
     * @param locale the language wanted; {@code null} for the JVM's default locale
     * @param loader the class loader that finds the bundle's files
     * @return the bundle
     * @throws java.util.MissingResourceException when no bundle of that name exists
     */
    public static LocalizedBundle getBundle(String baseName, Locale locale, ClassLoader loader) {
        return new LocalizedBundle(ResourceBundle.getBundle(baseName,
                locale == null ? Locale.getDefault() : locale, loader));
    }

    /**
     * @param key the string's key
     * @return the string
     * @throws java.util.MissingResourceException when the bundle has no such key
     */
    public String getString(String key) {
        return bundle.getString(key);
    }
}
