package com.quateria.kingssmith.view.states.dialogue;

import she.utils.scriptEvents.core.ScriptEvent;

/**
 * Script event that sets the owner scene's model duration to 5000 when it runs.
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
	protected final void run() {
		owner.model.setDuration(5000);
	}

}
