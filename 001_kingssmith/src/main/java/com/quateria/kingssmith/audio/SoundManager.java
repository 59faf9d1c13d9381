/*
 * Registers the game's music tracks and sound effects with the engine-side sound manager of the
 * same simple name, and broadcasts loading progress to registered listeners. A single lazily
 * created instance is shared. Callers add ProgressListener objects first and then call loadAssets.
 * That method interleaves registration with reportProgress calls, so listeners see a rising
 * fraction. reportMessage is a second broadcast channel that nothing in this class calls.
 */
package com.quateria.kingssmith.audio;

import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.utils.loading.ProgressReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SoundManager implements ProgressReporter
{
    /**
     * Created on the first getInstance call; the private constructor keeps this the only instance.
     */
    private static SoundManager instance;
    /**
     * Receives progress and message broadcasts in the order listeners were added; it is a raw
     * list, so each element is cast to ProgressListener when iterated.
     */
    private List listeners;
    
    private SoundManager() {
        super();
        this.listeners = new ArrayList();
        // Touches the engine-side singleton so that it exists before loadAssets registers
        // anything; the returned reference is not kept, and every later use fetches it again.
        she.jME.sound.SoundManager.getInstance();
    }
    
    public static SoundManager getInstance() {
        // The first call constructs and caches the instance; every later call returns that same
        // object.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        return SoundManager.instance;
    }
    
    /**
     * Progress climbs through fixed fractions from 0.06 to 0.6 and stops there, never reporting
     * 1.0, so listeners see this method cover only part of a 0..1 range. Each music track gets its
     * own report, but the sound effects after 0.6 are registered with no further reports.
     */
    public final void loadAssets() {
        this.reportProgress(0.06f);
        this.reportProgress(0.07f);
        this.reportProgress(0.15f);
        // Music goes into named sets, one track under "diary" and six under "menu"; the trailing
        // float (1.0 or 0.8 per track) is passed through unchanged.
        she.jME.sound.SoundManager.getInstance().addMusicToSet("diary", "/resources/audio/music/FrostWaltz64.ogg", 1.0f);
        this.reportProgress(0.2f);
        she.jME.sound.SoundManager.getInstance().addMusicToSet("menu", "/resources/audio/music/DreamyFlashback64.ogg", 0.8f);
        this.reportProgress(0.25f);
        she.jME.sound.SoundManager.getInstance().addMusicToSet("menu", "/resources/audio/music/AngloZulu64.ogg", 0.8f);
        this.reportProgress(0.3f);
        she.jME.sound.SoundManager.getInstance().addMusicToSet("menu", "/resources/audio/music/LongRoadAheadB64.ogg", 1.0f);
        this.reportProgress(0.35f);
        she.jME.sound.SoundManager.getInstance().addMusicToSet("menu", "/resources/audio/music/AchaidhCheide64.ogg", 0.8f);
        this.reportProgress(0.4f);
        she.jME.sound.SoundManager.getInstance().addMusicToSet("menu", "/resources/audio/music/Arcadia64.ogg", 0.8f);
        this.reportProgress(0.5f);
        she.jME.sound.SoundManager.getInstance().addMusicToSet("menu", "/resources/audio/music/WillowandtheLight64.ogg", 0.8f);
        this.reportProgress(0.59f);
        this.reportProgress(0.6f);
        // Sound effects are keyed by the first string; calls with a float pass a per-sound value
        // that the three-argument overload omits.
        she.jME.sound.SoundManager.getInstance().addSound("buy", "/resources/audio/sound/buy.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("click", "/resources/audio/sound/click.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("deny", "/resources/audio/sound/deny.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("upgrade", "/resources/audio/sound/upgrade.ogg", false);
        // Only horse, foundry, jewelery and enchanter pass true as the final flag; all the other
        // sounds pass false.
        she.jME.sound.SoundManager.getInstance().addSound("horse", "/resources/audio/sound/horse4.ogg", 1.0f, true);
        she.jME.sound.SoundManager.getInstance().addSound("helloWoman1", "/resources/audio/sound/helloWoman1.ogg", 0.6f, false);
        she.jME.sound.SoundManager.getInstance().addSound("helloFat", "/resources/audio/sound/helloFat.ogg", 0.6f, false);
        she.jME.sound.SoundManager.getInstance().addSound("helloPrince", "/resources/audio/sound/helloPrince.ogg", 0.6f, false);
        she.jME.sound.SoundManager.getInstance().addSound("helloSoldier", "/resources/audio/sound/helloSoldier.ogg", 0.6f, false);
        she.jME.sound.SoundManager.getInstance().addSound("helloThief", "/resources/audio/sound/helloThief.ogg", 0.6f, false);
        she.jME.sound.SoundManager.getInstance().addSound("blacksmith", "/resources/audio/sound/blacksmith.ogg", 0.2f, false);
        she.jME.sound.SoundManager.getInstance().addSound("foundry", "/resources/audio/sound/goldsmith64.ogg", true);
        she.jME.sound.SoundManager.getInstance().addSound("jewelery", "/resources/audio/sound/jewelery64.ogg", true);
        she.jME.sound.SoundManager.getInstance().addSound("enchanter", "/resources/audio/sound/gloop.ogg", true);
        she.jME.sound.SoundManager.getInstance().addSound("cink", "/resources/audio/sound/cink.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("cink2", "/resources/audio/sound/cink2.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("dink", "/resources/audio/sound/dink.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("fireworks", "/resources/audio/sound/fireworks64.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("construction", "/resources/audio/sound/construction64.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("paperFlip", "/resources/audio/sound/paperFlip64.ogg", false);
        she.jME.sound.SoundManager.getInstance().addSound("applause", "/resources/audio/sound/applause.ogg", false);
    }
    
    /**
     * Duplicates are not filtered, so a listener added twice receives every call twice; a listener
     * added after loadAssets misses the progress already reported.
     */
    public final void addListener(final ProgressListener progressListener) {
        this.listeners.add(progressListener);
    }
    
    /**
     * Calls onProgress on each listener in insertion order and does nothing when there are none;
     * if one listener throws, the rest are not notified of that value.
     */
    public final void reportProgress(final float progress) {
        final Iterator<ProgressListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ProgressListener progressListener = iterator.next();
            progressListener.onProgress(progress);
        }
    }
    
    /**
     * Same walk as reportProgress, but it delivers a text message through onMessage.
     */
    public final void reportMessage(final String message) {
        final Iterator<ProgressListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ProgressListener progressListener = iterator.next();
            progressListener.onMessage(message);
        }
    }
}
