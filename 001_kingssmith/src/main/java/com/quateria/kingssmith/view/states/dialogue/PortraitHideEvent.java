package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that moves Bruce's portrait out of the level when he leaves.
 */
final class PortraitHideEvent extends ScriptEvent {
	private BruceQuestScene owner;

	PortraitHideEvent(BruceQuestScene owner) {
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		this.owner.portrait.hide();
	}
}
