package she.jME.sound;

import com.jme.util.GameTaskQueueManager;
import com.jmex.audio.AudioSystem;
import com.jmex.audio.AudioTrack;
import com.jmex.audio.AudioTrack.TrackType;
import com.jmex.audio.MusicTrackQueue.RepeatType;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import she.IniSettings;
import she.exception.SHEException;
import she.utils.ResourceFiles;

/**
 * Manages all sound and music
 */
public final class SoundManager {
	
	/*
	 * Instance of this class
	 */
	private static SoundManager instance;
	
	/*
	 * default volume of sounds
	 */
	private float defaultVolume = 0.3f;	
	
	/*
	 * The volume of all sounds
	 */
	private float soundVolume;
	
	/*
	 * The volume of all music
	 */
	private float musicVolume;
	
	/*
	 * Does the user want sound?
	 */
	private boolean soundEnabled = true;
	
	/*
	 * Does the user want music?
	 */
	private boolean musicEnabled = true;
	
	/*
	 * Map between sound tracks and their original volume
	 */
	private Map soundTrackVolumes;
	
	/*
	 * Map between music tracks and their original volume
	 */
	private Map musicTrackVolumes;
	
	/*
	 * Map between the names of sounds and a AudioTrack object
	 */
	private Map sounds = new HashMap();
	
	/*
	 * Map between the names of music sets and HashSets of AudioTrack objects
	 */
	private Map musicSets = new HashMap();
	
	/*
	 * Used to determine the current music track.
	 * Pointer to AudioTrack object.
	 */
	public static AudioTrack currentMusicTrack = null;
	
	/**
	 * Private constructor for the Singleton pattern
	 */
	private SoundManager(){
		
		// Requires IniSettings.init beforehand; otherwise getInstance() is null and these calls
		// throw NullPointerException.
		soundTrackVolumes = new HashMap();
		musicTrackVolumes = new HashMap();
		
		soundVolume = IniSettings.getInstance().getVolumeSound();
		musicVolume = IniSettings.getInstance().getVolumeMusic();
		
		// A saved volume of 0 starts that category disabled, not just silent.
		soundEnabled = (IniSettings.getInstance().getVolumeSound() > 0);
		musicEnabled = (IniSettings.getInstance().getVolumeMusic() > 0);
				
		AudioSystem system = AudioSystem.getSystem();
		// The queue repeats all tracks and switches between them with hard cuts, because both
		// crossfade times are zero.
		system.getMusicQueue().setRepeatType(RepeatType.ALL);
		system.getMusicQueue().setCrossfadeinTime(0f);
		system.getMusicQueue().setCrossfadeoutTime(0f);
	}	
	
	/**
	 * Returns an instance of this class
	 * @return An instance of this class
	 */
	public static SoundManager getInstance(){
		// Lazy creation, so the first call must come after IniSettings.init.
		if(instance == null){
			instance = new SoundManager();
		}
		return instance;
	}
		
	/**
	 * Adds music to a music set and saves its default volume multiplier.<br>
	 * @param set is the name of the music set to load
	 * @param filename is the filename of the file to load
	 * @param defaultVolume is the volume multiplier of the file to load.  Must be in range [0,1]
	 * @throws SHEException when URL is malformed
	 */
	public final void addMusicToSet(String set, String filename, float defaultVolume){
		
		// ---load music---
		File file = ResourceFiles.getFile(filename);
		// The effective volume is defaultVolume * musicVolume, for example 0.5 * 0.8 = 0.4.
		// defaultVolume is stored in musicTrackVolumes so setMusicVolume can rescale it later.
		AudioTrack musicTrack = createMusicTrack(file, defaultVolume);
		musicTrack.addTrackStateListener(new CurrentTrackListener());
				
		// ---add music to music set---
		// check to see if music set has been added before,
		// if not add to music map
		if(musicSets.get(set) == null){
			// A set is created the first time its name is used.
			musicSets.put(set, new HashSet());
		}
		// add music to set
		((Set) musicSets.get(set)).add(musicTrack);
		
	}		
	
	/**
	 * Creates an AudioTrack of type MUSIC from a file at a set volume
	 * @param file is the file containing music
	 * @param defaultVolume is the volume multiplier of the file. Must be in range [0,1]
	 * @return an AudioTrack created from the file at the set volume
	 */
	private AudioTrack createMusicTrack(File file, float defaultVolume){
		AudioTrack musicTrack = null;
		try {
			musicTrack = AudioSystem.getSystem().createAudioTrack(file.toURL(), false);
		} catch (MalformedURLException e) {
			throw new SHEException("URL malformed for music File: " +file.getPath());
		}
		musicTrack.setType(TrackType.MUSIC);
		// The volume is written to the track, its target, and the player when one exists. Later
		// rescaling only touches the player.
		musicTrack.setRelative(true);
		musicTrack.setVolume(defaultVolume * musicVolume);
		musicTrack.setTargetVolume(defaultVolume * musicVolume);
		if(musicTrack.getPlayer() != null){
			musicTrack.getPlayer().setVolume(defaultVolume * musicVolume);
		} else {
			System.out.println("-----------------------------------------PLAYER == NULL");
		}
		// A single track does not loop; repetition comes from RepeatType.ALL on the queue.
		musicTrack.setLooping(false);
		musicTrackVolumes.put(musicTrack, defaultVolume);
		return musicTrack;
	}

	/**
	 * Loads and saves name of a sound and its default volume multiplier using the system default.
	 * @param filename is the filename of the file search for
	 * @param name is the name to save the file as
	 * @param loop true for looping, false for no loop
	 * @throws SHEException when URL is malformed
	 */
	public final void addSound(String name, String filename, boolean loop){
		// Uses the class default multiplier of 0.3.
		addSound(name, filename, defaultVolume, loop);
	}
	
	/**
	 * Loads and saves name of a sound and its default volume multiplier
	 * @param name is the name to save the file as
	 * @param filename is the filename of the file to search for
	 * @param defaultVolume
	 * @param loop true for looping, false for no loop
	 * @throws SHEException when URL is malformed
	 */
	public final void addSound(String name, String filename, float defaultVolume, boolean loop){
		// ---load sound---
		File file = ResourceFiles.getFile(filename);
		// put sound in Map
		sounds.put(name, createSoundTrack(file, defaultVolume, loop));
	}		
	
	/**
	 * Creates an AudioTrack of type POSITIONAL from a file at a set volume
	 * @param file is the file containing the sound
	 * @param defaultVolume is the volume multiplier of the file. Must be in range [0,1]
	 * @return an AudioTrack of the sound created from the file at the set volume
	 */
	private AudioTrack createSoundTrack(File file, float defaultVolume, boolean loop){
		AudioTrack soundTrack = null;
		try {
			soundTrack = AudioSystem.getSystem().createAudioTrack(file.toURL(), false);
		} catch (MalformedURLException e) {
			throw new SHEException("URL malformed for sound File: " +file.getPath());
		}
		soundTrack.setType(TrackType.POSITIONAL);
		soundTrack.setRelative(true);
		// For example, soundVolume 0.8 * defaultVolume 0.3 = 0.24.
		soundTrack.setVolume(soundVolume * defaultVolume);
		soundTrack.setTargetVolume(soundVolume * defaultVolume);
		if(soundTrack.getPlayer() != null){
			soundTrack.getPlayer().setVolume(soundVolume * defaultVolume);
		} else {
			System.out.println("-----------------------------------------PLAYER == NULL");
		}
		soundTrack.setLooping(loop);
		soundTrackVolumes.put(soundTrack, defaultVolume);
		return soundTrack;
	}

	/**
	 * Sets the sound volume multiplier beyond (to a maximum) the volume in which the sound
	 * was loaded at.  
	 * <br>Note that this isn't a new volume.
	 * <br>It simply does <code>loadedVolume*soundVolume</code> for the loaded sounds 
	 * @param volume
	 * @throws SHEException when <code>volume</code> is greater than 1
	 */
	public final void setSoundVolume(float volume){
		// Only values above 1 are rejected. This neither persists to IniSettings nor changes
		// soundEnabled. For example, a sound loaded at 0.3 with volume 0.5 gets player volume
		// 0.15.
		if(volume > 1){
			throw new SHEException("Sound volume multiplier can not be greater than" +
					" 1. Given multiplier: " +volume);
		}
		soundVolume = volume;
		for(AudioTrack track : (Collection<AudioTrack>) sounds.values()){
			if(track.getPlayer() != null){
				// adjust volume
				track.getPlayer().setVolume((Float)soundTrackVolumes.get(track) * soundVolume);	
			}		
		}
	}
	
	/**
	 * Returns the sound volume multiplier
	 * @return the sound volume multiplier
	 */
	public final float getSoundVolume(){
		return soundVolume;
	}
	
	/**
	 * Sets the music volume multiplier beyond (to a maximum) the volume in which the sound
	 * was loaded at.  
	 * <br>Note that this isn't a new volume.
	 * <br>It simply does <code>loadedVolume*musicVolume</code> for the loaded music 
	 * @param volume
	 * @throws SHEException when <code>volume</code> is greater than 1
	 */
	public final void setMusicVolume(float volume){
		// Same rule as setSoundVolume, applied to every track in every music set.
		if(volume > 1){
			throw new SHEException("Music volume multiplier can not be greater than" +
					" 1. Given multiplier: " +volume);
		}
		musicVolume = volume;
		for(Set set : (Collection<Set>) musicSets.values()){
			for(AudioTrack track : (Set<AudioTrack>)set){
				if(track.getPlayer() != null){
					// adjust volume
					track.getPlayer().setVolume((Float)musicTrackVolumes.get(track) * musicVolume);	
				}		
			}
		}
	}		
	
	/**
	 * Returns the music volume multiplier
	 * @return the music volume multiplier
	 */
	public final float getMusicVolume(){
		return musicVolume;
	}
	
	/**
	 * Enables or disabled the playing of sounds
	 * @param enabled
	 */
	public final void setSoundEnabled(boolean enabled){
		// This only gates later playSound calls; sounds already playing keep going.
		soundEnabled = enabled;
	}
	
	/**
	 * Enables or disabled the playing of music
	 * @param enabled
	 */
	public final void setMusicEnabled(boolean enabled){
		// The early return avoids queuing duplicate play or stop tasks.
		if(musicEnabled == enabled){ return; }
		musicEnabled = enabled;					
		
		if(musicEnabled){
			resumeMusic();
		} else {
			StopMusicTask task = new StopMusicTask(this);
			GameTaskQueueManager.getManager().update(task);
		}
	}
	
	/**
	 * Creates the queue of AudioTracks of music to be played
	 * @param tracks Collection of AudioTracks to queue
	 */
	private static void queueTracks(Set tracks){
		// This replaces the whole queue, then shuffles its order.
		AudioSystem.getSystem().getMusicQueue().clearTracks();
		for(AudioTrack track : (Set<AudioTrack>)tracks){
			AudioSystem.getSystem().getMusicQueue().addTrack(track);
		}
		AudioSystem.getSystem().getMusicQueue().randomize();
	}
		
	/**
	 * Plays the set of music with the given name
	 * @param name is the name of the set of music to play.
	 */
	public final void playMusicSet(String name){
		// A null or empty set is rejected before the queue is cleared, so the current music stays
		// queued.
		if(musicSets.get(name) == null || ((Set)musicSets.get(name)).size() == 0){
			throw new SHEException("No music loaded in music set: " +name);
		}
		queueTracks((Set)musicSets.get(name));
		resumeMusic();
	}
	
	/**
	 * Resume playing music.
	 */
	private void resumeMusic(){		
		// While music is disabled, playMusicSet still replaces the queue but nothing starts.
		// Re-enabling plays that queue.
		if(!musicEnabled){ return; }
		PlayMusicTask task = new PlayMusicTask(this);
		GameTaskQueueManager.getManager().update(task);
	}
		
	/**
	 * Plays the sound track based on its name
	 * @param name name of sound to play
	 * @return the played track, or null when sounds are disabled
	 */
	public final AudioTrack play(String name){		
		// When sounds are disabled, this returns null even for unknown names, without throwing.
		if(!soundEnabled){ return null; }
		
		AudioTrack track = (AudioTrack) sounds.get(name);
		if(track == null){
			throw new SHEException("Sound of " +name +" is not loaded");
		}		
		PlaySoundTask task = new PlaySoundTask(this, track);
		GameTaskQueueManager.getManager().update(task);
		// The track is returned before the queued task has played it.
		return track;
	}
	
	/**
	 * Stops the sound track based on its name
	 * @param name name of sound to stop
	 */
	public final void stopSound(String name){		
		AudioTrack track = (AudioTrack) sounds.get(name);
		if(track == null){
			throw new SHEException("Sound of " +name +" is not loaded");
		}		
		StopSoundTask task = new StopSoundTask(this, track);
		GameTaskQueueManager.getManager().update(task);
	}
	
	/**
	 * Stops the given track
	 * @param track track to stop
	 */
	public final void stopSound(AudioTrack track){		
		// A null track is ignored, so playSound's null result can be passed straight in.
		if(track == null){
			return;
		}		
		StopTrackTask task = new StopTrackTask(this, track);
		GameTaskQueueManager.getManager().update(task);
	}
		

	/**
	 * Stops all sounds being played
	 */
	public final void stopAll(){
		// Names come from the map itself, so stopSound's not-loaded exception cannot occur here.
		for(String name : (Set<String>)sounds.keySet()){
			stopSound(name);
		}
	}
}
