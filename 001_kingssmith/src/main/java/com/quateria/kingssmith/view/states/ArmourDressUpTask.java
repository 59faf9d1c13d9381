/*
 * Loading task that moves from the loading screen into the level state returned by
 * getChapter5Level2State, which it reaches through the navigator's state and its app. It reports a
 * "dressing up..." message and zero progress, activates the level, then reports full progress.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class ArmourDressUpTask extends LoadingTask {
    private InventoryNavigator state;
    private final LoadingState screen;

    ArmourDressUpTask(InventoryNavigator state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);

        LevelStateBase armourUpState = this.state.state.app.getChapter5Level2State();
        // The forwarder wraps this task and is added before activate(), so anything the level
        // reports to its listeners while activating can pass through this task's reporting.
        armourUpState.addListener(new ProgressForwarder(this));
        armourUpState.activate();

        this.reportProgress(1.0f);
        // The loading screen is closed only after the level is active and progress has reached
        // 1.0.
        this.screen.deactivate();
    }
}
