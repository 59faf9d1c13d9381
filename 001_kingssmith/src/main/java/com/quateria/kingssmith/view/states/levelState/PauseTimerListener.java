/*
 * Goal completion listener that activates the level's script queue, starting the delay, pause and
 * completion sequence set up in requestRefresh.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.model.goal.CompletionListener;

final class PauseTimerListener implements CompletionListener {
	private LevelStateBase owner;
	
	PauseTimerListener(LevelStateBase level) {
		super();
		owner = level;
	}

	@Override
	public final void onComplete() {
		owner.eventTimer.setActive(true);
	}
}
