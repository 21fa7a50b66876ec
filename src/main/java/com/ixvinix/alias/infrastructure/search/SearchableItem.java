/*
 * Supplies the text SearchProvider lowercases and matches queries against.
 */
package com.ixvinix.alias.infrastructure.search;

public interface SearchableItem {
    String getSearchString();
}
