/*
 * Marks the end of a group, holding only that group's index.
 */
package com.ixvinix.alias.infrastructure.group.adapter;

public class FooterItem implements Item {
    private int group;

    public FooterItem(int group) {
        this.group = group;
    }

    public int getGroup() {
        return group;
    }
}
