/*
 * Map-screen listener that hands an ExitDressUpTask to the app's loading state, deactivates the
 * map state and then activates the loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

/**
 * Handles the map screen's first action.
 */
final class FirstActionHandler implements ChangeListener {
    final MapState owner;

    FirstActionHandler(final MapState mapstate) {
        owner = mapstate;
    }

    @Override
    public final void onChange() {
        final LoadingState creativeController = owner.app.getLoadingState();        	
        // The batch is set before the loading state is activated, so the loading state has the
        // task when it becomes active.
        creativeController.setLoadingBatch(new ExitDressUpTask(this, creativeController));
        owner.deactivate();
        creativeController.activate();
    }
}
