/*
 * Wraps a Condition so the adapter can show it as a condition row.
 */
package app.selterel

import com.ixvinix.alias.pages.gamesettings.condition.Condition

class ConditionEntry(
    val condition: Condition,
) : ListEntry
