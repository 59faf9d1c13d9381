package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that pays the owner scene's model a reward of 5000 when it runs.
 */
final class TimedPauseEvent extends ScriptEvent
{
	private BruceQuestScene owner;
	
	TimedPauseEvent(BruceQuestScene owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		owner.model.addMoney(5000);
	}

}
