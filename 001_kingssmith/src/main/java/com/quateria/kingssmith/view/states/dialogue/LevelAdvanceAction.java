package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.core.ScriptEvent;

/**
 * Script event that advances the HUD level each time it triggers.
 */
final class LevelAdvanceAction extends ScriptEvent {
	private TutorialState scene;
	
	LevelAdvanceAction(TutorialState scene) {
		this.scene = scene;
	}
	
	@Override
	protected final void onTrigger() {
		this.scene.hudView.getLevel().advance();
	}
}
