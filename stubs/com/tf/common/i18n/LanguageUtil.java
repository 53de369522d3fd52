// Stand-in for the outside framework: the language id of a locale name.
package com.tf.common.i18n;

import java.util.Locale;

/**
 * Language helpers for locale names such as {@code "ko_KR"} or {@code "en-US"}.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    /**
     * @param localeName a locale name, language and country joined by '_' or '-'
     * @return the language id office documents store for it
     */
    public static int getLanguage(String localeName) {
        return LocaleConverter.toLanguageId(Locale.forLanguageTag(localeName.replace('_', '-')));
    }
}
