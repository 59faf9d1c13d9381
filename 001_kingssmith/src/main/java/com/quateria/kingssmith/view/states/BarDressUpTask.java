/*
 * Loading task that opens the state returned by getLevel3XState(), reached through the owning
 * ShopNavigator's state. It posts a "dressing up..." message at progress 0, hooks the level up to
 * a ProgressForwarder for this task, activates it, reports 1 and closes the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class BarDressUpTask extends LoadingTask {
	private ShopNavigator owner;
	private final LoadingState loadingState;
	
	BarDressUpTask(ShopNavigator owner, LoadingState loadingState) {
		this.owner = owner;
		this.loadingState = loadingState;
	}

	@Override
	protected final void load() {
		reportMessage("dressing up...");
		reportProgress(0);
		
		LevelStateBase screen;
		ShopNavigator out;

		out = owner;
		screen = out.state.app.getLevel3XState();
		// The forwarder is registered before activate() so it is already listening for anything
		// activation reports.
		screen.addListener(new ProgressForwarder(this));
		screen.activate();

		reportProgress(1);
		loadingState.deactivate();
	}
}
