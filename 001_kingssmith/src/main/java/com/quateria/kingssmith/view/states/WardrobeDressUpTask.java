/*
 * Loading task for the wardrobe level returned by getLevel42State, reached through the entry
 * action's map state and its app. It reports "dressing up..." at zero progress and activates the
 * level with a forwarder attached. It then reports 1.0 and closes the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class WardrobeDressUpTask extends LoadingTask {
    private WardrobeEntryAction state;
    private final LoadingState screen;

    WardrobeDressUpTask(WardrobeEntryAction state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);

        LevelStateBase wardrobeState = state.level.app.getLevel42State();
        // Added before activate() so that reports made during activation go through this task.
        wardrobeState.addListener(new ProgressForwarder(this));
        wardrobeState.activate();

        this.reportProgress(1.0f);
        this.screen.deactivate();
    }
}
