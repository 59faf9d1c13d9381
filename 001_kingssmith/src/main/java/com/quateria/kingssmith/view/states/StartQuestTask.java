/*
 * Loading task that reaches a state through the SecondActionHandler's owner, gets getLevel33State,
 * attaches a ProgressForwarder for this task and activates the level. It reports progress 0 and
 * then 1, and then deactivates the loading state it was given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class StartQuestTask extends LoadingTask{

        private SecondActionHandler handler;
        private final LoadingState loadingState;

        StartQuestTask(SecondActionHandler parent, LoadingState parentState) {
            super();
            handler = parent;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            BaseGameState state = handler.owner;
            LevelStateBase level = state.app.getLevel33State();
            // Attached before activate, so progress reported while activating reaches this task.
            level.addListener(new ProgressForwarder(this));
            level.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
