package com.ixvinix.alias.pages.gamesettings.condition

import conditions.ConditionGroup

data class Condition(
        var description: String? = null,
        val descriptionResourceName: String? = null,
        val iconResourceName: String,
        val group: ConditionGroup,
        var isEnabled: Boolean = true
) {
    /**
     * Always creates a CUSTOM condition with a literal description and no resource name.
     */
    constructor(description: String, iconResourceName: String) : this(description, null, iconResourceName, ConditionGroup.CUSTOM)

    init {
        // Constructing with both descriptions null throws IllegalArgumentException.
        require(!(description == null && descriptionResourceName == null)) { "Condition should have the description" }
    }
}
