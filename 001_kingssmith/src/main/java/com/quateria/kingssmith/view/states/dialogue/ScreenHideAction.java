package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class ScreenHideAction extends ScriptEvent {

	private TutorialState owner;
	
	ScreenHideAction(TutorialState owner) {
		this.owner = owner;
	}
	
	@Override
	protected final void execute() {
		// Deactivates the owning tutorial's HUD view when this event runs.
		owner.hudView.setVisible(false);
	}
}
