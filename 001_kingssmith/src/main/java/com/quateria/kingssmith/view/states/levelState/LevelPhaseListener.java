/*
 * Reacts to the escape menu. Showing it pauses the level and hiding it resumes. Exit restores
 * market prices, stops all sounds and returns to the map. Options gives the level to the option
 * state as its callback before activating it.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.states.OptionState;
import com.quateria.kingssmith.view.states.utils.escapemenu.EscapeMenuListener;

import she.jME.sound.SoundManager;

final class LevelPhaseListener implements EscapeMenuListener {
	private LevelStateBase level;

	LevelPhaseListener(LevelStateBase level) {
		this.level = level;
	}

	public final void onExit() {
		this.level.market.restorePrice();
		SoundManager.getInstance().stopAll();
		this.level.deactivate();
		this.level.getApp().getMapState().activate();
	}

	public final void onShow() {
		this.level.setPaused(true);
	}

	public final void onHide() {
		this.level.setPaused(false);
	}

	public final void onOptions() {
		OptionState optionStateCopy;
		(optionStateCopy = this.level.app.getOptionState()).setLevelCallback(this.level);
		optionStateCopy.requestRestart();
		this.level.hideOverlay();
		optionStateCopy.activate();
	}
}
