package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.states.levelState.levelOne.Level16State;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that shows the goals and Bruce's portrait of level 1-6 once he has placed his
 * order.
 */
final class QuestOrderEvent extends ScriptEvent {
	private BruceQuestScene owner;

	QuestOrderEvent(BruceQuestScene owner) {
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		((Level16State) this.owner.levelState).enableProductPanels();
	}
}
