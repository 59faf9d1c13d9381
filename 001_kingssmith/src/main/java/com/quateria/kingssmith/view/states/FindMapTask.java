/*
 * Loading task that gets the map state from the application and activates it while a LoadingState
 * is shown. It reports progress 0 and then 1, and finally deactivates the loading state it was
 * given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;

final class FindMapTask extends LoadingTask {

        private MapButtonClickListener listener;
        private final LoadingState loadingState;

        FindMapTask(MapButtonClickListener parent, LoadingState parentState) {
            super();
            listener = parent;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("looking for map...");
            reportProgress(0);

            BaseGameState state = listener.owner;
            // getMapState receives a ProgressForwarder wrapping this task, so the map can report
            // its progress through this task.
            MapState map = state.app.getMapState(new ProgressForwarder(this));
            map.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
