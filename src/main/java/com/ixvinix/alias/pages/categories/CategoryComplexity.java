package com.ixvinix.alias.pages.categories;

import com.ixvinix.alias.R;

import g3.l0_2;

import z7.EnumEntries;

/**
 * Each constant carries only a string resource id for its label.
 */
public enum CategoryComplexity {
    EASY(R.string.complexity_easy),
    NORMAL(R.string.complexity_normal),
    HARD(R.string.complexity_hard),
    VARIES(R.string.complexity_varies);

    /**
     * Entries keep declaration order, EASY through VARIES.
     */
    private static final EnumEntries $ENTRIES = l0_2.X(values());

    private final int stringId;

    CategoryComplexity(int stringId) {
        this.stringId = stringId;
    }

    public final int getStringId() {
        return this.stringId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
