/*
 * Marker type implemented by header, content and footer entries.
 */
package com.ixvinix.alias.infrastructure.group.adapter;

public interface Item {

}
