/*
 * Loading task that gets getLevel16State from the application through the navigator's map state,
 * attaches a ProgressForwarder for this task, and activates that level. It then reports progress 1
 * and deactivates its loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class MapNavigatorTask extends LoadingTask {

        private MapNavigator navigator;
        private final LoadingState loadingState;

        MapNavigatorTask(MapNavigator parent, LoadingState parentState){
            super();
            navigator = parent;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            LevelStateBase state = navigator.state.app.getLevel16State();
            // The forwarder is attached before activate, so any progress the level reports while
            // activating reaches this task.
            state.addListener(new ProgressForwarder(this));
            state.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
