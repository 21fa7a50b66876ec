/*
 * Marker type shared by condition list entries; it declares no methods.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings;

public interface ConditionListItem {
}
