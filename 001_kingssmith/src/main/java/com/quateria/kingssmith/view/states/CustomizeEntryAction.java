/*
 * Map change listener: it gives the app's loading screen a DressUpTask2 built from this action,
 * then deactivates the map and activates the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class CustomizeEntryAction implements ChangeListener {
    final MapState level;

    CustomizeEntryAction(MapState level) {
        this.level = level;
    }

    @Override
    public void onChange() {
        LoadingState loading = this.level.app.getLoadingState();
        loading.setLoadingBatch(new DressUpTask2(this, loading));
        this.level.deactivate();
        loading.activate();
    }
}
