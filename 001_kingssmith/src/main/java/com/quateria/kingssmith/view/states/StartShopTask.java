/*
 * Loading task that reaches a state through the LevelEntryAction's level field, gets
 * getLevelXState, attaches a ProgressForwarder for this task and activates the level. It reports
 * progress 0 and then 1, and then deactivates the loading state it was given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class StartShopTask extends LoadingTask {

        private LevelEntryAction action;
        private final LoadingState loadingState;

        StartShopTask(LevelEntryAction entryAction, LoadingState parentState) {
            super();
            action = entryAction;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            BaseGameState state = action.level;
            LevelStateBase shop = state.app.getLevelXState();
            // Attached before activate, so progress reported while activating reaches this task.
            shop.addListener(new ProgressForwarder(this));
            shop.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
