/*
 * Loading task that gets getLevel2_5State through the ExitTransitionCallback's parent and
 * application, forwards the level's progress to this task, and activates the level. It reports
 * progress 0 and then 1, and finally deactivates the loading state it was given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;
import com.quateria.kingssmith.utils.loading.ProgressForwarder;
import com.quateria.kingssmith.view.states.levelState.LevelStateBase;

final class StartFarmTask extends LoadingTask{

        private ExitTransitionCallback callback;
        private final LoadingState loadingState;

        StartFarmTask(ExitTransitionCallback callbackHolder, LoadingState parentState){
            super();
            callback = callbackHolder;
            this.loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("dressing up...");
            reportProgress(0);

            ExitTransitionCallback holder = callback;
            LevelStateBase next = holder.parent.app.getLevel2_5State();
            // The listener must be in place before activate so that activation progress is
            // forwarded.
            next.addListener(new ProgressForwarder(this));
            next.activate();

            reportProgress(1);
            loadingState.deactivate();
        }
    }
