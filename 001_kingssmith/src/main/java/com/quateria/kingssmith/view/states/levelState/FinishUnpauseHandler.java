/*
 * Script event that resumes the owning level when the script queue reaches it, by calling
 * setPaused(false).
 */
package com.quateria.kingssmith.view.states.levelState;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class FinishUnpauseHandler extends ScriptEvent {
	private LevelStateBase owner;
	
	FinishUnpauseHandler(LevelStateBase level) {
		super();
		owner = level;
	}

	@Override
	protected final void execute() {
		owner.setPaused(false);
	}
}
