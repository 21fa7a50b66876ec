/*
 * Holds a toggle setting: inherited title and subtitle ids, the current on/off state, an Action1
 * that takes a Boolean, and a plain Action for the details entry. All fields are final and set
 * once in the constructor, which checks nothing, so either handler may be null if the caller
 * passes null.
 */
package com.ixvinix.alias.pages.gamesettings.cells.togglebutton;

import com.ixvinix.alias.infrastructure.common.Action;
import com.ixvinix.alias.infrastructure.common.Action1;
import com.ixvinix.alias.pages.gamesettings.cells.base.SettingCellData;

public class ToggleButtonSettingCellData extends SettingCellData {
    private final boolean enabled;
    private final Action1<Boolean> onToggleButtonValueChanged;
    private final Action onDetailsClickedAction;

    public ToggleButtonSettingCellData(int titleResourceId,
                                       int subtitleResourceId,
                                       final boolean enabled,
                                       final Action1<Boolean> onToggleButtonValueChanged,
                                       final Action onDetailsClickedAction) {
        super(titleResourceId, subtitleResourceId);
        this.enabled = enabled;
        this.onToggleButtonValueChanged = onToggleButtonValueChanged;
        this.onDetailsClickedAction = onDetailsClickedAction;
    }

    /**
     * Returns the state passed in at construction; it never changes afterwards because the field
     * is final.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public Action1<Boolean> getOnToggleButtonValueChanged() {
        return onToggleButtonValueChanged;
    }

    public Action getOnDetailsClickedAction() {
        return onDetailsClickedAction;
    }
}
