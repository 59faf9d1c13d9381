package com.quateria.kingssmith.view.states.cutscene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.utils.loading.ProgressListener;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

import she.jME.simpleGUI.SimpleGUI;
import she.utils.scriptEvents.scripts.ScriptEvent;
import she.utils.scriptEvents.scripts.ScriptQueue;

/**
 * Base of the dialog scenes of a level. A subclass builds its dialogs hidden in buildScene and
 * queues its script on timer in startScene. The level calls play() and then pause() while it
 * loads, and drives the script each frame through updateTimer.
 */
public abstract class CutsceneBase {

	/**
	 * Speaker slots: the other character on the left, Anya on the right, a third one in the
	 * center; at the height and depth of the dialogs placed by hand (TutorialState, BaseView).
	 */
	public static final Vector3f leftPosition = new Vector3f(-150, -100, 40);
	public static final Vector3f rightPosition = new Vector3f(150, -100, 40);
	public static final Vector3f centerPosition = new Vector3f(0, -100, 40);

	/**
	 * The scene's script; its events run one after another.
	 */
	protected ScriptQueue timer;
	protected SimpleGUI gui;
	public LevelStateBase levelState;
	private List listeners = new ArrayList();

	/**
	 * Builds the dialogs hidden and adds them to gui.
	 */
	protected abstract void buildScene();

	/**
	 * Queues the script on timer.
	 */
	protected abstract void startScene();

	public final void addListener(ProgressListener listener) {
		listeners.add(listener);
	}

	public final void setLevel(LevelStateBase level) {
		this.levelState = level;
	}

	public void setGui(SimpleGUI gui) {
		this.gui = gui;
	}

	/**
	 * Forwards the loading progress to the registered listeners.
	 */
	public final void reportProgress(float progress) {
		for (Iterator it = listeners.iterator(); it.hasNext(); ) {
			((ProgressListener) it.next()).onProgress(progress);
		}
	}

	/**
	 * A new event that pauses the level while the dialogs show.
	 */
	protected final ScriptEvent showDialogEvent() {
		return new LevelPauseCommand(this, true);
	}

	/**
	 * A new event that resumes the level after the dialogs.
	 */
	protected final ScriptEvent hideDialogEvent() {
		return new LevelPauseCommand(this, false);
	}

	/**
	 * Builds the scene anew and queues its script, which waits for pause().
	 */
	public final void play() {
		timer = new ScriptQueue();
		timer.setActive(false);
		buildScene();
		startScene();
	}

	/**
	 * Second step after play(): sets the script going, so the level's updateTimer calls run it
	 * from its first event.
	 */
	public final void pause() {
		timer.setActive(true);
	}

	/**
	 * Called by the level every frame, paused or not.
	 */
	public void updateTimer(float delta) {
		timer.update(delta);
	}
}
