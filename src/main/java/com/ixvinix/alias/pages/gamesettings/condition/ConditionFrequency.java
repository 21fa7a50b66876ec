package com.ixvinix.alias.pages.gamesettings.condition;

import com.ixvinix.alias.R;

/**
 * How often a round plays with a condition. The seek bar of the settings cell maps its positions
 * onto the ordinals, so the order runs from OFF to the most frequent.
 */
public enum ConditionFrequency {
    OFF(0f, R.drawable.condition_frequency_off, R.string.condition_frequency_off),
    RARELY(0.25f, R.drawable.condition_frequency_rarely, R.string.condition_frequency_rarely),
    SOMETIMES(0.5f, R.drawable.condition_frequency_sometimes, R.string.condition_frequency_sometimes),
    OFTEN(0.75f, R.drawable.condition_frequency_often, R.string.condition_frequency_often);

    private final float conditionRoundChance;
    private final int iconResourceId;
    private final int descriptionResourceId;

    ConditionFrequency(float conditionRoundChance, int iconResourceId, int descriptionResourceId) {
        this.conditionRoundChance = conditionRoundChance;
        this.iconResourceId = iconResourceId;
        this.descriptionResourceId = descriptionResourceId;
    }

    public float getConditionRoundChance() {
        return conditionRoundChance;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getDescriptionResourceId() {
        return descriptionResourceId;
    }
}
