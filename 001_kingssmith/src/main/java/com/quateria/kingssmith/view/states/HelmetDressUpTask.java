/*
 * Loading task for the level returned by getLevel4XState, reached through the callback's parent
 * app. It reports "dressing up..." at zero progress and activates that level with a progress
 * forwarder attached. It then reports completion and closes the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class HelmetDressUpTask extends LoadingTask {
    private ShowBonusCallback state;
    private final LoadingState screen;

    HelmetDressUpTask(ShowBonusCallback state, final LoadingState screen) {
        this.state = state;
        this.screen = screen;
    }

    @Override
    protected void load() {
        this.reportMessage("dressing up...");
        this.reportProgress(0.0f);

        // The local variable is the same callback object as the field and only shortens the lookup
        // chain.
        ShowBonusCallback bonusState = this.state;
        LevelStateBase invState = bonusState.parent.app.getLevel4XState();
        invState.addListener(new ProgressForwarder(this));
        invState.activate();

        this.reportProgress(1.0f);
        this.screen.deactivate();
    }
}
