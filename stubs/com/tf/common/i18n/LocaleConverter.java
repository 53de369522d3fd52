// Stand-in for the outside framework: converts locales to the language ids of office documents.
package com.tf.common.i18n;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts locales to the numeric language ids (Windows LCIDs) that office documents store.
 */
public final class LocaleConverter {

    /** Language ids by language and country tag. */
    private static final Map<String, Integer> IDS = new HashMap<>();

    /** Language ids of a language in its main country, by language. */
    private static final Map<String, Integer> PRIMARY = new HashMap<>();

    static {
        Object[] table = {
            "ar_SA", 0x0401, "zh_TW", 0x0404, "cs_CZ", 0x0405, "da_DK", 0x0406, "de_DE", 0x0407,
            "el_GR", 0x0408, "en_US", 0x0409, "es_ES", 0x0C0A, "fi_FI", 0x040B, "fr_FR", 0x040C,
            "he_IL", 0x040D, "hu_HU", 0x040E, "it_IT", 0x0410, "ja_JP", 0x0411, "ko_KR", 0x0412,
            "nl_NL", 0x0413, "nb_NO", 0x0414, "pl_PL", 0x0415, "pt_BR", 0x0416, "ro_RO", 0x0418,
            "ru_RU", 0x0419, "sv_SE", 0x041D, "th_TH", 0x041E, "tr_TR", 0x041F, "id_ID", 0x0421,
            "uk_UA", 0x0422, "vi_VN", 0x042A, "hi_IN", 0x0439, "zh_CN", 0x0804, "de_CH", 0x0807,
            "en_GB", 0x0809, "es_MX", 0x080A, "fr_BE", 0x080C, "nl_BE", 0x0813, "pt_PT", 0x0816,
            "zh_HK", 0x0C04, "de_AT", 0x0C07, "en_AU", 0x0C09, "fr_CA", 0x0C0C, "zh_SG", 0x1004,
            "en_CA", 0x1009, "fr_CH", 0x100C, "en_NZ", 0x1409, "en_IE", 0x1809, "en_ZA", 0x1C09,
        };
        for (int i = 0; i < table.length; i += 2) {
            String tag = (String) table[i];
            IDS.put(tag, (Integer) table[i + 1]);
            PRIMARY.putIfAbsent(tag.substring(0, 2), (Integer) table[i + 1]);
        }
        PRIMARY.put("zh", 0x0804);
    }

    private LocaleConverter() {
    }

    /**
     * @param locale a locale
     * @return its language id; for an unknown country the id of the language's main country,
     *         for an unknown language that of en_US
     */
    public static int toLanguageId(Locale locale) {
        Integer id = IDS.get(locale.getLanguage() + "_" + locale.getCountry());
        if (id == null) {
            id = PRIMARY.getOrDefault(locale.getLanguage(), 0x0409);
        }
        return id;
    }
}
