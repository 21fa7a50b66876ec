/*
 * Per-sound record kept by SoundManager: the SoundPool sample id, a volume level, and whether
 * loading has finished.
 */
package com.ixvinix.alias.infrastructure.sound;

public class SoundDescriptor {
    private int soundId;
    private SoundVolume soundVolume;
    private boolean loaded;

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
    }

    public void setSoundVolume(SoundVolume soundVolume) {
        this.soundVolume = soundVolume;
    }

    public SoundDescriptor(int soundId) {
        this(soundId, SoundVolume.DEFAULT);
    }

    public SoundDescriptor(int soundId, SoundVolume soundVolume) {
        this.soundId = soundId;
        this.soundVolume = soundVolume;
        // Starts unloaded; the pool's load-complete listener sets it, and play skips the sound
        // until then.
        this.loaded = false;
    }

    public int getSoundId() {
        return soundId;
    }

    public SoundVolume getSoundVolume() {
        return soundVolume;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * SoundManager maps these to playback volumes of 0.7, 0.3 and 0.15.
     */
    public enum SoundVolume {
        LOUD,
        DEFAULT,
        QUIET
    }
}
