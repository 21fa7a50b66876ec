/*
 * Fixed set of four languages. Each pairs a display title written in its own script, a two-letter
 * code and a drawable id for its icon, and exposes all three through read-only getters.
 */
package com.ixvinix.alias.language;

import com.ixvinix.alias.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LanguageDescriptor {
    ENGLISH("English", "en", R.drawable.ic_united_kingdom),
    SPANISH("Español", "es", R.drawable.ic_spain),
    RUSSIAN("Русский", "ru", R.drawable.ic_russia),
    UKRAINIAN("Українська", "uk", R.drawable.ic_ukraine);

    /**
     * Built once from values() when the class loads, so getEntries always returns the same list in
     * declaration order, from ENGLISH to UKRAINIAN.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String title;
    private final String code;
    private final int iconResourceId;

    LanguageDescriptor(String title, String code, int iconResourceId) {
        this.title = title;
        this.code = code;
        this.iconResourceId = iconResourceId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getIconResourceId() {
        return this.iconResourceId;
    }


    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
