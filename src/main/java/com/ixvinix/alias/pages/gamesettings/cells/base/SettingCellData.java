/*
 * Abstract base for the setting cell data classes, holding the title and subtitle resource ids
 * that each subclass passes up through its constructor and exposes through the two getters.
 */
package com.ixvinix.alias.pages.gamesettings.cells.base;

import java.beans.ConstructorProperties;

abstract public class SettingCellData {
    private final int titleResourceId;
    private final int subtitleResourceId;

    @ConstructorProperties({"titleResourceId", "subtitleResourceId"})
    public SettingCellData(int titleResourceId, int subtitleResourceId) {
        this.titleResourceId = titleResourceId;
        this.subtitleResourceId = subtitleResourceId;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public int getSubtitleResourceId() {
        return subtitleResourceId;
    }
}
