/*
 * Loading task that reports a start message at progress 0, activates the main menu state reached
 * through the owning PlayClickListener's parent, reports the end at progress 1, and then
 * deactivates the loading state it was given.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.loading.LoadingTask;

final class MainMenuLoadTask extends LoadingTask {

        private PlayClickListener listener;
        private final LoadingState loadingState;

        MainMenuLoadTask(PlayClickListener parent, LoadingState parentState) {
            super();
            listener = parent;
            loadingState = parentState;
        }

        @Override
        protected void load() {
            reportMessage("Loading Started");
            reportProgress(0);

            BaseGameState menu = listener.parent;
            MainMenuState mainMenu = menu.app.getMainMenuState();
            mainMenu.activate();

            reportMessage("Loading Ended");
            reportProgress(1);
            loadingState.deactivate();
        }
    }
