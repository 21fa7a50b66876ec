/*
 * Picks the default game language from the device locale.
 */
package com.ixvinix.alias.pages.gamesettings.language;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageDetector {

    /**
     * Locales whose language code is in this list default to Russian, so "uk" gives RUSSIAN, while
     * "de" or any other unlisted code gives ENGLISH.
     */
    private List<String> languagesForDefaultRussian = Arrays.asList("ru", "uk", "kk", "pl");

    public LanguageDescriptor getDefaultSystemLanguage() {
        String currentLanguage = Locale.getDefault().getLanguage();
        return languagesForDefaultRussian.contains(currentLanguage)
                ? LanguageDescriptor.RUSSIAN
                : LanguageDescriptor.ENGLISH;
    }

}
