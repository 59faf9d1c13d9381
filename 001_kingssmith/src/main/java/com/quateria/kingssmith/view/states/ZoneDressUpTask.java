/*
 * Loading task that opens the state returned by getLevel34State(), reached through the owning
 * ShowSettingsCallback's map state. It posts "dressing up..." at progress 0, gives the level a
 * ProgressForwarder for this task, activates it, reports 1 and closes the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class ZoneDressUpTask extends LoadingTask {
	private ShowSettingsCallback owner;
	private final LoadingState loadingState;
	
	ZoneDressUpTask(ShowSettingsCallback owner, LoadingState loadingState) {
		this.owner = owner;
		this.loadingState = loadingState;
	}

	@Override
	protected final void load() {
		reportMessage("dressing up...");
		reportProgress(0);
		
		LevelStateBase screen;
		ShowSettingsCallback out;

		out = owner;
		screen = out.parent.app.getLevel34State();
		// Registered before activate() so the forwarder is in place for anything activation
		// reports.
		screen.addListener(new ProgressForwarder(this));
		screen.activate();

		reportProgress(1);
		loadingState.deactivate();
	}
}
