// Stand-in for the outside framework: the locale of the user interface.
package com.tf.common.i18n;

import java.util.Locale;

/**
 * The locale the program's user interface runs in.
 */
public final class LocaleManager {

    private LocaleManager() {
    }

    /** @return the user interface locale: the JVM's default locale */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** @return whether the locale writes Chinese, Japanese or Korean */
    public static boolean isAsianLocale(Locale locale) {
        String language = locale.getLanguage();
        return language.equals("zh") || language.equals("ja") || language.equals("ko");
    }
}
