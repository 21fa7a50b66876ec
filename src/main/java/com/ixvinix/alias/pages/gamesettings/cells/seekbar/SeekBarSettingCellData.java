/*
 * Holds a seek bar setting: inherited title and subtitle ids, resource ids named for the minimum
 * and maximum, the current int value, and an Action1 that takes an Integer. Nothing is validated
 * and every field is final, so a new value needs a new instance.
 */
package com.ixvinix.alias.pages.gamesettings.cells.seekbar;

import com.ixvinix.alias.infrastructure.common.Action1;
import com.ixvinix.alias.pages.gamesettings.cells.base.SettingCellData;

public class SeekBarSettingCellData extends SettingCellData {
    private final int minValueResourceId;
    private final int maxValueResourceId;
    private final int value;
    private final Action1<Integer> onSeekBarValueChangedAction;

    public SeekBarSettingCellData(int titleResourceId,
                                  int subtitleResourceId,
                                  final int minValueResourceId,
                                  final int maxValueResourceId,
                                  final int value,
                                  final Action1<Integer> onSeekBarValueChangedAction) {
        super(titleResourceId, subtitleResourceId);
        this.minValueResourceId = minValueResourceId;
        this.maxValueResourceId = maxValueResourceId;
        // value is not checked against anything; the min and max fields are resource ids, so no
        // range is enforced here.
        this.value = value;
        this.onSeekBarValueChangedAction = onSeekBarValueChangedAction;
    }

    public int getMinValueResourceId() {
        return minValueResourceId;
    }

    public int getMaxValueResourceId() {
        return maxValueResourceId;
    }

    public int getValue() {
        return value;
    }

    public Action1<Integer> getOnSeekBarValueChangedAction() {
        return onSeekBarValueChangedAction;
    }
}
