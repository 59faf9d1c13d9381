/*
 * Loading task that reaches the map through the ShowDetailCallback's parent, gets getLevel44State,
 * attaches a ProgressForwarder for this task and activates the level. It reports progress 0 and
 * then 1, and then deactivates the loading state it was given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class StartFreeModeTask extends LoadingTask{

        private ShowDetailCallback callback;
        private final LoadingState loadingState;

        StartFreeModeTask(ShowDetailCallback parent, LoadingState parentState) {
            super();
            callback = parent;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            MapState menu = callback.parent;
            LevelStateBase level = menu.app.getLevel44State();
            // Attached before activate, so progress reported while activating reaches this task.
            level.addListener(new ProgressForwarder(this));
            level.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
