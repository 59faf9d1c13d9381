package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.core.ScriptEvent;

/**
 * Script event that hides the tutorial HUD overlay when it runs.
 */
final class HideOverlayAction extends ScriptEvent {
	
	private TutorialState owner;
	
	HideOverlayAction(TutorialState owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected void execute() {
		owner.hudView.getOverlay().setVisible(false);
	}
}
