/*
 * Queued by SoundManager to play one captured sound track when the game task queue runs it.
 */
package she.jME.sound;

import com.jmex.audio.AudioTrack;

import java.util.concurrent.Callable;

final class PlaySoundTask implements Callable {
	
	private final AudioTrack track;
	
	PlaySoundTask(SoundManager soundManager, final AudioTrack currentTrack){
		track = currentTrack;
	}
	
	public Object call(){
		track.play();
		return "";
	}
}
