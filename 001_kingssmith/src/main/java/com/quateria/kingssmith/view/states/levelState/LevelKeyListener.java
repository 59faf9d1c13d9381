/*
 * Handles two keys. Key code 59 toggles pauseRequested and makes the hand view visible exactly
 * when it is true. Key code 61, only while pauseRequested is set, alternates game speed between
 * 1.0 and the reset speed.
 */
package com.quateria.kingssmith.view.states.levelState;

import she.jME.input.CameraInputAdapter;

final class LevelKeyListener extends CameraInputAdapter {
	private LevelStateBase level;

	LevelKeyListener(LevelStateBase level) {
		this.level = level;
	}

	protected final void onKeyDown(char key, int code) {
		if (code == 59) {
			this.level.pauseRequested = !this.level.pauseRequested;
			this.level.handView.getElement().setVisible(this.level.pauseRequested);
		}

		if (code == 61 && this.level.pauseRequested) {
			if (!this.level.unpauseRequested) {
				this.level.unpauseRequested = true;
				this.level.game.setSpeed(1.0F);
			} else {
				this.level.unpauseRequested = false;
				this.level.game.resetSpeed();
			}
		}
	}
}
