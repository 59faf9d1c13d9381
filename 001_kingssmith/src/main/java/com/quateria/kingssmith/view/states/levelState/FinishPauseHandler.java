/*
 * Script event that pauses the owning level when the script queue reaches it, by calling
 * setPaused(true).
 */
package com.quateria.kingssmith.view.states.levelState;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class FinishPauseHandler extends ScriptEvent {
	private LevelStateBase owner;
	
	FinishPauseHandler(LevelStateBase level) {
		super();
		owner = level;
	}

	@Override
	protected final void execute() {
		owner.setPaused(true);
	}
	
}
