/*
 * When the ready message ends, pauses the level and then shows the star picker's results.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.states.utils.message.EndedListener;

final class ReadyListener implements EndedListener {
	private LevelStateBase level;

	ReadyListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onEnded() {
		this.level.setPaused(true);
		this.level.starPicker.showResults();
	}
}
