/*
 * Loading step started from a CustomizeEntryAction: it reaches the app through the action's level,
 * activates the getLevel53State level while passing its progress on, and then deactivates the
 * hosting loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

/**
 * Handles the loading.
 */
final class DressUpTask2 extends LoadingTask {
	private final LoadingState loadingState;
	private CustomizeEntryAction owner;

	DressUpTask2(final CustomizeEntryAction actionHandler, final LoadingState loadingState) {
		owner = actionHandler;
		this.loadingState = loadingState;
	}

	@Override
	protected final void load() {
		// update progress
		this.reportMessage("dressing up...");
		this.reportProgress(0.0f);
		// Progress stays at 0 from this task until activate returns; only forwarded reports move
		// it before the final 1.0.
		final LevelStateBase dressUp = owner.level.app.getLevel53State();
		dressUp.addListener(new ProgressForwarder(this));
		dressUp.activate();
		// done loading.
		this.reportProgress(1.0f);
		loadingState.deactivate();
	}
}
