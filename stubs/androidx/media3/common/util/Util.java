// Stand-in for Media3's Util: only normalizeLanguageCode.
package androidx.media3.common.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Util {
    private static final Map<String, String> ISO3_TO_ISO2 = new HashMap<>();

    static {
        for (String language : Locale.getISOLanguages()) {
            try {
                ISO3_TO_ISO2.put(new Locale(language).getISO3Language(), language);
            } catch (RuntimeException ignored) {
            }
        }
        // Bibliographic codes that differ from the terminology ones.
        String[][] bibliographic = {{"ger", "de"}, {"fre", "fr"}, {"dut", "nl"}, {"chi", "zh"}, {"cze", "cs"}, {"gre", "el"}, {"per", "fa"}, {"rum", "ro"}, {"slo", "sk"}, {"alb", "sq"}, {"arm", "hy"}, {"baq", "eu"}, {"bur", "my"}, {"geo", "ka"}, {"ice", "is"}, {"mac", "mk"}, {"mao", "mi"}, {"may", "ms"}, {"tib", "bo"}, {"wel", "cy"}};
        for (String[] pair : bibliographic) {
            ISO3_TO_ISO2.put(pair[0], pair[1]);
        }
    }

    /** A lower-case two-letter code where one exists, for "ger", "deu", "de" or "de-AT" alike. */
    public static String normalizeLanguageCode(String language) {
        if (language == null) {
            return null;
        }
        String normalized = language.replace('_', '-').toLowerCase(Locale.ROOT);
        if (normalized.isEmpty() || normalized.equals("und")) {
            return normalized;
        }
        String main = normalized.split("-", 2)[0];
        String iso2 = ISO3_TO_ISO2.get(main);
        // Subtags are dropped, so "de-AT" gives "de", whereas Media3 keeps them and gives "de-at".
        return iso2 != null ? iso2 : main;
    }
}
