package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that stops the caravans from coming on their own when it runs.
 */
final class HideOverlayAction extends ScriptEvent {
	
	private TutorialState owner;
	
	HideOverlayAction(TutorialState owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected void execute() {
		owner.hudView.getModel().stopWaiting(false);
	}
}
