package com.quateria.kingssmith.view.states.cutscene;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that pauses or resumes the scene's level.
 */
final class LevelPauseCommand extends ScriptEvent {

	private CutsceneBase scene;
	private boolean paused;

	LevelPauseCommand(CutsceneBase scene, boolean paused) {
		this.scene = scene;
		this.paused = paused;
	}

	@Override
	protected final void execute() {
		scene.levelState.setPaused(paused);
	}
}
