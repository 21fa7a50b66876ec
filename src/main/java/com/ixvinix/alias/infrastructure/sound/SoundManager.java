/*
 * Plays short sound effects through a SoundPool. initializeSoundPool must run before load, which
 * registers a resource and records its sample id; the pool's load-complete callback then marks
 * that descriptor loaded, and play sounds only loaded resources. After release,
 * initializeSoundPool must run again before further loads or plays.
 */
package com.ixvinix.alias.infrastructure.sound;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.util.SparseArray;

import com.google.inject.Inject;

import java.util.HashMap;
import java.util.Map;

public class SoundManager {
    /**
     * Passed to play as the SoundPool priority; when both streams are busy the pool stops the
     * lower-priority one.
     */
    public static final int HIGH_PRIORITY = 1;
    public static final int LOW_PRIORITY = 0;
    private static final float NORMAL_SOUND_RATE = 1.0f;
    private static final int NO_SOUND_LOOP = 0;
    /**
     * At most two sounds play at the same time.
     */
    private static final int MAX_STREAMS = 2;
    private static final Map<SoundDescriptor.SoundVolume, Float> soundVolumeValueMap = new HashMap<>();

    private SoundPool soundPool;
    private final Context context;

    /**
     * Keyed by Android resource id; each value holds the sample id the pool returned for it.
     */
    private SparseArray<SoundDescriptor> soundResourceMap;

    static {
        soundVolumeValueMap.put(SoundDescriptor.SoundVolume.LOUD, 0.7f);
        soundVolumeValueMap.put(SoundDescriptor.SoundVolume.DEFAULT, 0.3f);
        soundVolumeValueMap.put(SoundDescriptor.SoundVolume.QUIET, 0.15f);
    }

    @Inject
    public SoundManager(Context applicationContext) {
        this.context = applicationContext;
        soundResourceMap = new SparseArray<>();
    }

    public void initializeSoundPool() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            soundPool = initializeNewVersion();
        } else {
            soundPool = initializeOldVersion();
        }

        // The map is keyed by resource id, so the descriptor is found by a linear scan over sample
        // ids.
        this.soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            for (int i = 0; i < soundResourceMap.size(); i++) {
                SoundDescriptor soundDescriptor = soundResourceMap.valueAt(i);
                if (soundDescriptor.getSoundId() == sampleId) {
                    soundDescriptor.setLoaded(true);
                    break;
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private SoundPool initializeNewVersion() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        return new SoundPool.Builder().setMaxStreams(MAX_STREAMS)
                .setAudioAttributes(audioAttributes)
                .build();
    }

    private SoundPool initializeOldVersion() {
        // Pre-Lollipop constructor, routing sounds to the music stream.
        return new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
    }

    public void load(int resId) {
        // Loading the same resource id again replaces its descriptor with a new, unloaded one.
        this.soundResourceMap.put(resId, new SoundDescriptor(this.soundPool.load(context, resId, 1)));
    }

    public void load(int resId, SoundDescriptor.SoundVolume soundVolume) {
        this.soundResourceMap.put(resId, new SoundDescriptor(this.soundPool.load(context, resId, 1), soundVolume));
    }

    public void play(int resId, int priority) {
        // resId must have been loaded first; a sound still loading is skipped.
        SoundDescriptor soundDescriptor = this.soundResourceMap.get(resId);
        if (soundDescriptor.isLoaded()) {
            // Example: a QUIET sound plays at 0.15 on both channels, once, at normal rate.
            float value = soundVolumeValueMap.get(soundDescriptor.getSoundVolume());
            this.soundPool.play(soundDescriptor.getSoundId(), value, value, priority, NO_SOUND_LOOP, NORMAL_SOUND_RATE);
        }
    }

    public void release() {
        soundPool.release();
        soundPool = null;
    }

}
