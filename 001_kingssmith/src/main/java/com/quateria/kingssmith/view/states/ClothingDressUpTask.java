/*
 * Loading task for the clothing level. It posts a "dressing up..." message at zero progress and
 * activates the state returned by getLevel23State, reached through the callback's parent app. It
 * then reports 1.0 and closes the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class ClothingDressUpTask extends LoadingTask {

    private ShowScoreCallback state;
    private final LoadingState screen;

    ClothingDressUpTask(ShowScoreCallback state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);

        LevelStateBase clothingState = state.parent.app.getLevel23State();
        // The listener is attached before activation, so progress the level reports while it
        // activates is relayed through this task.
        clothingState.addListener(new ProgressForwarder(this));
        clothingState.activate();

        this.reportProgress(1.0f);
        this.screen.deactivate();
    }
}
