/*
 * Single-method callback for scrolling a list to a given position.
 */
package com.ixvinix.alias.pages.teams;

public interface RecyclerViewScroller {
    void scrollToPosition(int position);
}
