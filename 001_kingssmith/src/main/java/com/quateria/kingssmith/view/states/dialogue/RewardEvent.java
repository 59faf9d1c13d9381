package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that pays the 6000$ Bruce promises for the tower shields.
 */
final class RewardEvent extends ScriptEvent {
	private ShieldOrderState owner;

	RewardEvent(ShieldOrderState owner) {
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		this.owner.player.addMoney(6000);
	}
}
