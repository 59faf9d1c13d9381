/*
 * Map change listener: it sets a WardrobeDressUpTask built from this action on the loading screen,
 * then deactivates the map and activates the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class WardrobeEntryAction implements ChangeListener {
    final MapState level;

    WardrobeEntryAction(MapState level) {
        this.level = level;
    }

    @Override
    public void onChange() {
        LoadingState loading = this.level.app.getLoadingState();
        loading.setLoadingBatch(new WardrobeDressUpTask(this, loading));
        this.level.deactivate();
        loading.activate();
    }
}
