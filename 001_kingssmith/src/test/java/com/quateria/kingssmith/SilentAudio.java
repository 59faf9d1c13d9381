/*
 * An AudioSystem whose tracks get a SilentPlayer that does nothing and always reports itself
 * stopped with zero length, so sound calls in the game run without effect. GameStartTest installs
 * it in AudioSystem's system field by reflection.
 */
package com.quateria.kingssmith;

import java.net.URL;

import com.jmex.audio.AudioSystem;
import com.jmex.audio.AudioTrack;
import com.jmex.audio.Ear;
import com.jmex.audio.player.AudioPlayer;

/**
 * For headless tests: with no OpenAL natives, the clips are loaded onto silent tracks.
 */
public final class SilentAudio extends AudioSystem {
	public AudioTrack createAudioTrack(URL resource, boolean stream) {
		AudioTrack track = new AudioTrack(resource, stream) {};
		track.setPlayer(new SilentPlayer(track));
		return track;
	}
	/**
	 * The path is dropped: every track made from a string has a null resource URL.
	 */
	public AudioTrack createAudioTrack(String resource, boolean stream) { return createAudioTrack((URL) null, stream); }
	/**
	 * No ear exists, so any code that uses getEar's result needs to accept null.
	 */
	public Ear getEar() { return null; }
	public void update() {}
	public void setMasterGain(float gain) {}
	public void setDopplerFactor(float factor) {}
	public void setSpeedOfSound(float speed) {}

	private static final class SilentPlayer extends AudioPlayer {
		SilentPlayer(AudioTrack track) { super(track); }
		public void init() {}
		public void play() {}
		public void pause() {}
		public void stop() {}
		public void cleanup() {}
		public boolean isPlaying() { return false; }
		public boolean isActive() { return false; }
		public boolean isStopped() { return true; }
		public void updateTrackPlacement() {}
		public int getChannels() { return 0; }
		public int getBitRate() { return 0; }
		public int getDepth() { return 0; }
		public float getLength() { return 0; }
		public void applyTrackProperties() {}
	}
}
