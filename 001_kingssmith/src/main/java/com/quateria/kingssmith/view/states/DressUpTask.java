/*
 * Loading task that enters the level returned by getLevel51State, found through the callback's
 * owner app. It reports "dressing up..." at zero progress, forwards the level's progress to
 * itself, activates the level, then reports 1.0 and deactivates the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class DressUpTask extends LoadingTask {

    private BackTransitionCallback state;
    private final LoadingState screen;

    DressUpTask(BackTransitionCallback state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);

        LevelStateBase playState = state.owner.app.getLevel51State();
        playState.addListener(new ProgressForwarder(this));
        playState.activate();

        this.reportProgress(1.0f);
        this.screen.deactivate();
    }
}
