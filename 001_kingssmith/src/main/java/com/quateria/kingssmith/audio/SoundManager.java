package com.quateria.kingssmith.audio;

import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.utils.loading.ProgressReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.jME.audio.AudioPlayer;

/**
 * Lazily created singleton. It registers music and sound clips with the audio player and reports
 * loading progress to its listeners.
 */
public final class SoundManager implements ProgressReporter
{
    private static SoundManager instance;
    private List listeners;
    
    private SoundManager() {
        super();
        this.listeners = new ArrayList();
        AudioPlayer.getInstance();
    }
    
    /**
     * Creates the instance on first call, without locking.
     */
    public static SoundManager getInstance() {
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        return SoundManager.instance;
    }
    
    public final void loadAssets() {
        // Reported progress only rises, from 0.06 up to 0.6. Listeners get no further report after
        // that, and the sound clips load with the bar still at 0.6.
        this.reportProgress(0.06f);
        this.reportProgress(0.07f);
        this.reportProgress(0.15f);
        // Each music load is followed by a progress step of about 0.05, for example 0.2 then 0.25.
        // Volumes range from 0.8 to 1.0.
        AudioPlayer.getInstance().loadMusic("diary", "/resources/audio/music/FrostWaltz64.ogg", 1.0f);
        this.reportProgress(0.2f);
        AudioPlayer.getInstance().loadMusic("menu", "/resources/audio/music/DreamyFlashback64.ogg", 0.8f);
        this.reportProgress(0.25f);
        AudioPlayer.getInstance().loadMusic("menu", "/resources/audio/music/AngloZulu64.ogg", 0.8f);
        this.reportProgress(0.3f);
        AudioPlayer.getInstance().loadMusic("menu", "/resources/audio/music/LongRoadAheadB64.ogg", 1.0f);
        this.reportProgress(0.35f);
        AudioPlayer.getInstance().loadMusic("menu", "/resources/audio/music/AchaidhCheide64.ogg", 0.8f);
        this.reportProgress(0.4f);
        AudioPlayer.getInstance().loadMusic("menu", "/resources/audio/music/Arcadia64.ogg", 0.8f);
        this.reportProgress(0.5f);
        AudioPlayer.getInstance().loadMusic("menu", "/resources/audio/music/WillowandtheLight64.ogg", 0.8f);
        this.reportProgress(0.59f);
        this.reportProgress(0.6f);
        AudioPlayer.getInstance().loadSound("buy", "/resources/audio/sound/buy.ogg", false);
        AudioPlayer.getInstance().loadSound("click", "/resources/audio/sound/click.ogg", false);
        AudioPlayer.getInstance().loadSound("deny", "/resources/audio/sound/deny.ogg", false);
        AudioPlayer.getInstance().loadSound("upgrade", "/resources/audio/sound/upgrade.ogg", false);
        AudioPlayer.getInstance().loadSoundAtVolume("horse", "/resources/audio/sound/horse4.ogg", 1.0f, true);
        AudioPlayer.getInstance().loadSoundAtVolume("helloWoman1", "/resources/audio/sound/helloWoman1.ogg", 0.6f, false);
        AudioPlayer.getInstance().loadSoundAtVolume("helloFat", "/resources/audio/sound/helloFat.ogg", 0.6f, false);
        AudioPlayer.getInstance().loadSoundAtVolume("helloPrince", "/resources/audio/sound/helloPrince.ogg", 0.6f, false);
        AudioPlayer.getInstance().loadSoundAtVolume("helloSoldier", "/resources/audio/sound/helloSoldier.ogg", 0.6f, false);
        AudioPlayer.getInstance().loadSoundAtVolume("helloThief", "/resources/audio/sound/helloThief.ogg", 0.6f, false);
        // Only the greeting clips (0.6) and this one (0.2) take an explicit volume. The rest use
        // loadSound.
        AudioPlayer.getInstance().loadSoundAtVolume("blacksmith", "/resources/audio/sound/blacksmith.ogg", 0.2f, false);
        AudioPlayer.getInstance().loadSound("foundry", "/resources/audio/sound/goldsmith64.ogg", true);
        AudioPlayer.getInstance().loadSound("jewelery", "/resources/audio/sound/jewelery64.ogg", true);
        AudioPlayer.getInstance().loadSound("enchanter", "/resources/audio/sound/gloop.ogg", true);
        AudioPlayer.getInstance().loadSound("cink", "/resources/audio/sound/cink.ogg", false);
        AudioPlayer.getInstance().loadSound("cink2", "/resources/audio/sound/cink2.ogg", false);
        AudioPlayer.getInstance().loadSound("dink", "/resources/audio/sound/dink.ogg", false);
        AudioPlayer.getInstance().loadSound("fireworks", "/resources/audio/sound/fireworks64.ogg", false);
        AudioPlayer.getInstance().loadSound("construction", "/resources/audio/sound/construction64.ogg", false);
        AudioPlayer.getInstance().loadSound("paperFlip", "/resources/audio/sound/paperFlip64.ogg", false);
        AudioPlayer.getInstance().loadSound("applause", "/resources/audio/sound/applause.ogg", false);
    }
    
    /**
     * A listener added after loadAssets has run misses every report already sent.
     */
    public final void addListener(final ProgressListener progressListener) {
        this.listeners.add(progressListener);
    }
    
    /**
     * Delivers in registration order. Adding a listener from inside onProgress would make the
     * ArrayList iterator fail.
     */
    public final void reportProgress(final float progress) {
        final Iterator<ProgressListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ProgressListener progressListener = iterator.next();
            progressListener.onProgress(progress);
        }
    }
    
    public final void reportMessage(final String message) {
        final Iterator<ProgressListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ProgressListener progressListener = iterator.next();
            progressListener.onMessage(message);
        }
    }
}
