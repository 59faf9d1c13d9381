/*
 * Loads the level-12 state as a loading task: it attaches a ProgressForwarder on this task as the
 * state's listener, activates the state, and then closes the loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class ApplyLoadingTask extends LoadingTask {
	private ShowDialogCallback owner;
	private final LoadingState loadingState;
	
	ApplyLoadingTask(ShowDialogCallback owner, LoadingState loadingState) {
		this.owner = owner;
		this.loadingState = loadingState;
	}

	@Override
	protected final void load() {
		reportMessage("dressing up...");
		reportProgress(0);
		
		LevelStateBase screen;
		ShowDialogCallback out;

		out = owner;
		screen = out.parent.app.getLevel12State();
		screen.addListener(new ProgressForwarder(this));
		screen.activate();

		reportProgress(1);
		// Deactivated only after the level state is active and the progress reads 1.
		loadingState.deactivate();
	}
}
