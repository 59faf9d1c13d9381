/*
 * On a map button change, sets an ArmourDressUpTask as the loading batch, deactivates the map,
 * then activates the loading state; the batch is set before the loading state is activated.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class InventoryNavigator implements ChangeListener {

        final MapState state;

        InventoryNavigator(MapState map){
            state = map;
        }

        public void onChange() {
            LoadingState loadState = state.app.getLoadingState();
            loadState.setLoadingBatch(new ArmourDressUpTask(this, loadState));
            state.deactivate();
            loadState.activate();
        }
    }
