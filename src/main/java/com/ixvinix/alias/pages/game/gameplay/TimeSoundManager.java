/*
 * Schedules sound actions at remaining-time thresholds in a sorted map. Each tick fires every
 * threshold at or above the remaining time and drops it, so each action runs at most once.
 */
package com.ixvinix.alias.pages.game.gameplay;

import com.ixvinix.alias.infrastructure.common.Action;

import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import org.joda.time.Duration;

public class TimeSoundManager {

    /**
     * Keys are remaining time; adding a second action at the same duration replaces the first.
     */
    private NavigableMap<Duration, Action> playTimeSoundMap = new TreeMap<>();

    void addSound (Duration duration, Action action) {
        playTimeSoundMap.put (duration, action);
    }

    // Plays every sound whose time has been reached and keeps only the ones still ahead.
    void processTimeTick (Duration tickDuration) {
        // Time counts down, so keys at or above the tick are already reached; for example, a tick
        // at 2400 fires the entries at 3500 and 2500 if they are still present.
        NavigableMap<Duration, Action> triggeredSounds = playTimeSoundMap.tailMap (tickDuration, true);

        for (Map.Entry<Duration, Action> triggeredSound : triggeredSounds.entrySet()) {
            triggeredSound.getValue().apply();
        }

        // Only keys strictly below the tick remain, so fired actions cannot fire again.
        playTimeSoundMap = playTimeSoundMap.headMap (tickDuration, false);
    }
}
