/*
 * Seven category kinds with no fields; only name and ordinal tell them apart.
 */
package com.ixvinix.alias.pages.categories;

public enum CategoryType {
    FAST_GAME,
    OPTIMUS,
    BRAINSTORM,
    COLLOCATIONS,
    ROULETTE,
    SUMMER_STORIES,
    FOR_THE_WHOLE_FAMILY;
}
