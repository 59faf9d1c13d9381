/*
 * Map-screen listener that puts a StartQuestTask on the app's loading state, then deactivates the
 * map and activates the loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

/**
 * Handles the map screen's second action.
 */
final class SecondActionHandler implements ChangeListener {
    final MapState owner;

    SecondActionHandler(final MapState mapstate) {
        owner = mapstate;
    }

    @Override
    public final void onChange() {
    	final LoadingState creativeController = owner.app.getLoadingState();        	
        // The batch must be set before activation so that the loading state starts with this task.
        creativeController.setLoadingBatch(new StartQuestTask(this, creativeController));
        owner.deactivate();
        creativeController.activate();
    }
}
