package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.core.ScriptEvent;

/**
 * Script event that sets the owner state's game model duration to 10000, twice the 5000 that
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
	protected final void run() {
		owner.gameModel.setDuration(10000);
	}
}
