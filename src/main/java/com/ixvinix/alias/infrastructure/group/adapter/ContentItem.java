/*
 * One entry of a grouped list: the wrapped item plus its group index and position, both fixed at
 * construction.
 */
package com.ixvinix.alias.infrastructure.group.adapter;

public class ContentItem<TItem> implements Item {
    private TItem item;
    private int group;
    private int position;

    public ContentItem(TItem item, int group, int position) {
        this.item = item;
        this.group = group;
        this.position = position;
    }

    public TItem getItem() {
        return item;
    }

    public int getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }
}
