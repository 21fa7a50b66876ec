/*
 * A list entry that wraps one Condition and returns it unchanged through getCondition; the
 * constructor parameter name is exposed for bean-style construction.
 */
package com.ixvinix.alias.pages.gamesettings.condition.settings;

import com.ixvinix.alias.pages.gamesettings.condition.Condition;

import java.beans.ConstructorProperties;

class ConditionContentListItem implements ConditionListItem {

    private Condition condition;

    @ConstructorProperties({"condition"})
    public ConditionContentListItem(Condition condition) {
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }

}
