/*
 * Pairs a key with its list of items; the list is stored as given, not copied.
 */
package com.ixvinix.alias.infrastructure.group.adapter;

import java.util.List;

public class Group<TKey, TItem> {
    private List<TItem> items;
    private TKey key;

    public Group(TKey key, List<TItem> items) {
        this.items = items;
        this.key = key;
    }

    public TKey getKey() {
        return key;
    }

    public List<TItem> getItems() {
        return items;
    }

}
