/*
 * Loading step that activates the level state returned by getLevel11State and forwards that
 * level's progress reports through itself, then closes the loading state that hosts it.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

/**
 * Handles the loading.
 */
final class DiaryLookupTask extends LoadingTask {
    private final LoadingState loadingState;
	private ApplyTransitionCallback owner;

	DiaryLookupTask(final ApplyTransitionCallback applyTransitionCallback, final LoadingState loadingState) {
        owner = applyTransitionCallback;
        this.loadingState = loadingState;
    }

    @Override
    protected final void load() {
    	// update progress
        this.reportMessage("looking for diary...");
        this.reportProgress(0.0f);
        final LevelStateBase dressUp = owner.parent.app.getLevel11State();
        // The forwarder passes the level's own progress on through this task while activate runs,
        // between the 0 reported above and the 1.0 reported below.
        dressUp.addListener(new ProgressForwarder(this));
        dressUp.activate();
        // done loading.
        this.reportProgress(1.0f);
        // Done last, so the level is already active when the loading screen is deactivated.
        loadingState.deactivate();
    }
}
