package she.jME.sound;

import com.jmex.audio.AudioTrack;
import com.jmex.audio.event.TrackStateListener;

/**
 * Listens to see if a AudioTrack has been stopped.<br>
 * If a track is stopped, then null is assigned to <code>currentMusicTrack</code>.<br>
 * Otherwise nothing is done.
 * @see she.jME.sound.SoundManager#currentMusicTrack
 */
final class CurrentTrackListener implements TrackStateListener {
	public void trackPlayed(AudioTrack track) {
	}

	public void trackPaused(AudioTrack track) {
	}

	/**
	 * Any stop event from a listened track clears the shared field. No method in this listener
	 * ever sets it.
	 */
	public void trackStopped(AudioTrack track) {
		SoundManager.currentMusicTrack = null;
	}

	public void trackFinishedFade(AudioTrack track) {
	}
}
