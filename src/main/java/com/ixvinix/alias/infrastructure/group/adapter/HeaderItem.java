/*
 * Heads a group of a grouped list, carrying display content and the group's index, both fixed at
 * construction.
 */
package com.ixvinix.alias.infrastructure.group.adapter;

public class HeaderItem<TContent> implements Item {
    private TContent content;
    private int group;

    public HeaderItem(TContent content, int group) {
        this.content = content;
        this.group = group;
    }

    public TContent getContent() {
        return content;
    }

    public int getGroup() {
        return group;
    }
}
