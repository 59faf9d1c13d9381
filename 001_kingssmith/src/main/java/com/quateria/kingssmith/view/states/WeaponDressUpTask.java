package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

/**
 * Loading task for the level returned by getLevel2_1State, reached through the callback's owner
 * app. It reports "dressing up..." and zero progress, then activates that level with a forwarder
 * attached. It then reports full progress and deactivates the loading screen.
 */
final class WeaponDressUpTask extends LoadingTask {
    private MenuTransitionCallback state;
    private final LoadingState screen;

    WeaponDressUpTask(MenuTransitionCallback state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);

        LevelStateBase playState = state.owner.app.getLevel2_1State();
        // The listener goes on before activation so that progress the level reports while starting
        // reaches this task.
        playState.addListener(new ProgressForwarder(this));
        playState.activate();

        this.reportProgress(1.0f);
        this.screen.deactivate();
    }
}
