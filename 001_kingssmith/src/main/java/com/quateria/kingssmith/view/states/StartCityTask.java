/*
 * Loading task that reaches the map through the ShowMenuWithLoadingCallback's parent, gets
 * getLevel41State, attaches a ProgressForwarder for this task and activates the level. It reports
 * progress 0 and then 1, and finally deactivates the given loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class StartCityTask extends LoadingTask{

        private ShowMenuWithLoadingCallback callback;
        private final LoadingState loadingState;

        StartCityTask(ShowMenuWithLoadingCallback parent, LoadingState parentState) {
            super();
            callback = parent;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            MapState menu = callback.parent;
            LevelStateBase shop = menu.app.getLevel41State();
            // Attached before activate, so progress the level reports while activating flows
            // through this task.
            shop.addListener(new ProgressForwarder(this));
            shop.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
