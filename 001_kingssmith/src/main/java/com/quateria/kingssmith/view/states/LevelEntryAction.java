/*
 * Map change listener: it sets a StartShopTask built from this action as the loading screen's
 * batch before deactivating the map and activating the loading screen.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class LevelEntryAction implements ChangeListener {
    final MapState level;
    
    LevelEntryAction(MapState level) {
        this.level = level;
    }

    @Override
    public void onChange() {
        LoadingState loading = this.level.app.getLoadingState();
        loading.setLoadingBatch(new StartShopTask(this, loading));
        this.level.deactivate();
        loading.activate();
    }
}
