package com.ixvinix.alias.pages.categories;

import g3.l0_2;

import z7.EnumEntries;

/**
 * Plain constants with no data. Reordering them changes their ordinals and entry order.
 */
public enum CategoryType {
    FAST_GAME,
    OPTIMUS,
    BRAINSTORM,
    COLLOCATIONS,
    ROULETTE,
    SUMMER_STORIES,
    FOR_THE_WHOLE_FAMILY;

    private static final EnumEntries $ENTRIES = l0_2.X(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
