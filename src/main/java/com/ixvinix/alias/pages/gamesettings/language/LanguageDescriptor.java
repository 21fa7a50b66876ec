/*
 * Fixed set of game languages, each pairing a language code with its icon drawable.
 * LanguageManager compares the code with the resources' locale and builds a Locale from it.
 */
package com.ixvinix.alias.pages.gamesettings.language;

import com.ixvinix.alias.R;

public enum LanguageDescriptor {

    ENGLISH("en", R.drawable.language_icon_english),
    RUSSIAN("ru", R.drawable.language_icon_russian);

    private final String code;

    private final int iconResourceId;

    LanguageDescriptor(String code, int iconResourceId) {
        this.code = code;
        this.iconResourceId = iconResourceId;
    }

    public String getCode() {
        return code;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

}
