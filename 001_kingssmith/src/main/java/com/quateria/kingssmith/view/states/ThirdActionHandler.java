/*
 * Map-screen listener that queues a RoomDressUpTask2 on the app's loading state, then swaps the
 * map state for the loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class ThirdActionHandler implements ChangeListener {
    final MapState owner;

    ThirdActionHandler(final MapState mapstate) {
        owner = mapstate;
    }

    @Override
    public final void onChange() {
        final LoadingState creativeController = owner.app.getLoadingState();        	
        // The task is set before the loading state is activated, and the map state is deactivated
        // first.
        creativeController.setLoadingBatch(new RoomDressUpTask2(this, creativeController));
        owner.deactivate();
        creativeController.activate();
    }
}
