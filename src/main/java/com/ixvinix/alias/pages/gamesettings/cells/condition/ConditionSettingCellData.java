/*
 * Carries what a condition setting cell needs: the inherited title and subtitle ids, a count of
 * active conditions, the current ConditionFrequency, and two handlers, an Action1 that takes a
 * ConditionFrequency and a plain Action for the details entry. All values are fixed at
 * construction and handed back unchanged by the getters, so a changed frequency or count means
 * building a new instance.
 */
package com.ixvinix.alias.pages.gamesettings.cells.condition;

import com.ixvinix.alias.infrastructure.common.Action;
import com.ixvinix.alias.infrastructure.common.Action1;
import com.ixvinix.alias.pages.gamesettings.cells.base.SettingCellData;
import com.ixvinix.alias.pages.gamesettings.condition.ConditionFrequency;

public class ConditionSettingCellData extends SettingCellData {
    private final int activeConditionsCount;
    private final ConditionFrequency frequency;
    private final Action1<ConditionFrequency> onFrequencyChangedAction;
    private final Action onDetailsClickedAction;

    public ConditionSettingCellData(int titleResourceId,
                                    int subtitleResourceId,
                                    final int activeConditionsCount,
                                    final ConditionFrequency frequency,
                                    final Action1<ConditionFrequency> onFrequencyChangedAction,
                                    final Action onDetailsClickedAction) {
        // super must run first; the count and handlers are not checked, so a negative count or a
        // null handler is stored as given.
        super(titleResourceId, subtitleResourceId);
        this.activeConditionsCount = activeConditionsCount;
        this.frequency = frequency;
        this.onFrequencyChangedAction = onFrequencyChangedAction;
        this.onDetailsClickedAction = onDetailsClickedAction;
    }

    public int getActiveConditionsCount() {
        return activeConditionsCount;
    }

    public ConditionFrequency getFrequency() {
        return frequency;
    }

    public Action1<ConditionFrequency> getOnFrequencyChangedAction() {
        return onFrequencyChangedAction;
    }

    public Action getOnDetailsClickedAction() {
        return onDetailsClickedAction;
    }
}
