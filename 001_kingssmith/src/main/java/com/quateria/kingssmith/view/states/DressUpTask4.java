/*
 * Loading step owned by a ShowWaitCallback that activates the getLevel5State level, relays its
 * progress reports through this task, and closes the loading state once activation has returned.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

/**
 * Handles the loading.
 */
final class DressUpTask4 extends LoadingTask {
    private final LoadingState loadingState;
	private ShowWaitCallback owner;

	DressUpTask4(final ShowWaitCallback showWaitCallback, final LoadingState loadingState) {
        owner = showWaitCallback;
        this.loadingState = loadingState;
    }

    @Override
    protected final void load() {
    	// update progress
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);
        final LevelStateBase dressUp = owner.parent.app.getLevel5State();
        dressUp.addListener(new ProgressForwarder(this));
        // Any progress between 0 and 1.0 comes only from the level through the forwarder; the
        // loading state is deactivated after this call, never before it.
        dressUp.activate();
        // done loading.
        this.reportProgress(1.0f);
        loadingState.deactivate();
    }
}
