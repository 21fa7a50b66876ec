/*
 * A list entry that carries no data; only its type sets it apart.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings;

class ConditionHintListItem implements ConditionListItem {
}
