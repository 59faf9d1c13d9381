package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.scripts.ScriptEvent;

/**
 * Script event that pays the owner state's game model a reward of 10000, twice the 5000 that
 * TimedPauseEvent uses.
 */
final class LongDelayEvent extends ScriptEvent
{
	private BlacksmithQuestState owner;
	
	LongDelayEvent(BlacksmithQuestState owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	protected final void execute() {
		owner.gameModel.addMoney(10000);
	}
}
