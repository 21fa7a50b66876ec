/*
 * Lists the six groups a condition can belong to, each tied to the resource id of its title;
 * DefaultCondition uses every group except CUSTOM.
 */
package com.ixvinix.alias.pages.gamesettings.condition;

import com.ixvinix.alias.R;

public enum ConditionGroup {
    CUSTOM(R.string.condition_type_custom),
    EMOTIONS(R.string.condition_type_emotions),
    ROLES(R.string.condition_type_roles),
    PHRASES(R.string.condition_type_phrases),
    MOTIONS(R.string.condition_type_motions),
    SPECIAL(R.string.condition_type_special);

    private final int titleResourceId;

    ConditionGroup(final int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }
}
