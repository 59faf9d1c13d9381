/*
 * When the ended message finishes, deactivates the level and then activates the map state.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.states.utils.message.EndedListener;

final class FinishListener implements EndedListener {
	private LevelStateBase level;

	FinishListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onEnded() {
		this.level.deactivate();
		this.level.app.getMapState().activate();
	}
}
