/*
 * Queued by SoundManager through GameTaskQueueManager; starts the shared music queue when run.
 */
package she.jME.sound;

import com.jmex.audio.AudioSystem;

import java.util.concurrent.Callable;

final class PlayMusicTask implements Callable {
	PlayMusicTask(SoundManager soundManager){

	}
	
	public Object call(){
		AudioSystem.getSystem().getMusicQueue().play();
		return "";
	}
}
