/*
 * Queued by SoundManager when music is disabled; stops the shared music queue when run.
 */
package she.jME.sound;

import com.jmex.audio.AudioSystem;

import java.util.concurrent.Callable;

final class StopMusicTask implements Callable {
	StopMusicTask(SoundManager soundManager){

	}
	
	public Object call(){
		AudioSystem.getSystem().getMusicQueue().stop();
		return "";
	}
}
