package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptCommand;

/**
 * Script event that sends one caravan each time it triggers.
 */
final class LevelAdvanceAction extends ScriptCommand {
	private TutorialState scene;
	
	LevelAdvanceAction(TutorialState scene) {
		this.scene = scene;
	}
	
	@Override
	protected final void execute() {
		this.scene.hudView.getModel().spawn();
	}
}
