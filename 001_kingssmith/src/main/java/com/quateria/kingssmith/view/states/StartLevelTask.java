/*
 * Loading task that reaches the map through the ShowProfileCallback's parent, gets
 * getLevel55State, attaches a ProgressForwarder for this task and activates the level. It reports
 * progress 0 and then 1, and then deactivates the loading state it was given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class StartLevelTask extends LoadingTask {

        private ShowProfileCallback callback;
        private final LoadingState loadingState;

        StartLevelTask(ShowProfileCallback parent, LoadingState parentState) {
            super();
            callback = parent;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            MapState menu = callback.parent;
            LevelStateBase farm = menu.app.getLevel55State();
            // Attached before activate, so progress reported while activating reaches this task.
            farm.addListener(new ProgressForwarder(this));
            farm.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
