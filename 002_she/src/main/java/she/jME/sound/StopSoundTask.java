/*
 * Queued by stopSound with a name to stop that sound's track when the task queue runs.
 */
package she.jME.sound;

import com.jmex.audio.AudioTrack;

import java.util.concurrent.Callable;

final class StopSoundTask implements Callable {
	
	private final AudioTrack track;
	
	StopSoundTask(SoundManager soundManager, final AudioTrack currentTrack){
		track = currentTrack;
	}
	
	public Object call(){
		track.stop();
		return "";
	}
}
