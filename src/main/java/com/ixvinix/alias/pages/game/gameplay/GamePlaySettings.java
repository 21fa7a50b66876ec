/*
 * Copies the GameSettings values that gameplay needs once, at construction, and converts the game
 * duration into a Joda Duration.
 */
package com.ixvinix.alias.pages.game.gameplay;

import com.ixvinix.alias.pages.gamesettings.GameSettings;

import org.joda.time.Duration;

class GamePlaySettings {

    private boolean playSound;
    private Duration gameDuration;
    private boolean commonLastWordEnabled;

    GamePlaySettings(GameSettings gameSettings) {
        this.playSound = gameSettings.isSoundEnabled();
        // The stored duration is treated as seconds and multiplied into milliseconds; for example,
        // 60 becomes 60000 ms.
        this.gameDuration = new Duration(gameSettings.getGameDuration() * 1000);
        this.commonLastWordEnabled = gameSettings.isCommonLastWordEnabled();
    }

    public boolean isPlaySound() {
        return playSound;
    }

    public Duration getGameDuration() {
        return gameDuration;
    }

    public boolean isCommonLastWordEnabled() {
        return commonLastWordEnabled;
    }
}
