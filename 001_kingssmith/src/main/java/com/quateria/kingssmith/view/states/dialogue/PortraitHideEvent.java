package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptCommand;

/**
 * Script event that moves Bruce's portrait out of the level when he leaves.
 */
final class PortraitHideEvent extends ScriptCommand {
	private BruceQuestScene owner;

	PortraitHideEvent(BruceQuestScene owner) {
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		this.owner.portrait.hide();
	}
}
