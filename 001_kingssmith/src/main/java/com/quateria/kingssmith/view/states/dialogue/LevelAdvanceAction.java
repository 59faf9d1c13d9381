package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that sends one caravan each time it triggers.
 */
final class LevelAdvanceAction extends ScriptEvent {
	private TutorialState scene;
	
	LevelAdvanceAction(TutorialState scene) {
		this.scene = scene;
	}
	
	@Override
	protected final void execute() {
		this.scene.hudView.getModel().spawn();
	}
}
