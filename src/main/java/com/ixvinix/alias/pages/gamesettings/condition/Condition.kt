package com.ixvinix.alias.pages.gamesettings.condition

data class Condition(
        var description: String? = null,
        val descriptionResourceId: Int = 0,
        val iconResourceId: Int,
        val group: ConditionGroup,
        var isEnabled: Boolean = true
) {
    /**
     * A built-in condition: its text is a string resource.
     */
    constructor(descriptionResourceId: Int, iconResourceId: Int, group: ConditionGroup) : this(null, descriptionResourceId, iconResourceId, group)

    /**
     * Always creates a CUSTOM condition with a literal description and no resource id.
     */
    constructor(description: String, iconResourceId: Int) : this(description, 0, iconResourceId, ConditionGroup.CUSTOM)

    init {
        // Constructing with neither a description nor its resource id throws IllegalArgumentException.
        require(!(description == null && descriptionResourceId == 0)) { "Condition should have the description" }
    }
}
