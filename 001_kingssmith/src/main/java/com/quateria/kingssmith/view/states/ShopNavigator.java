/*
 * On a map button change, sets a BarDressUpTask as the loading batch, deactivates the map, then
 * activates the loading state that will run the task.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class ShopNavigator implements ChangeListener {

        final MapState state;

        ShopNavigator(MapState map){
            state = map;
        }

        public void onChange() {
            LoadingState loadState = state.app.getLoadingState();
            loadState.setLoadingBatch(new BarDressUpTask(this, loadState));
            state.deactivate();
            loadState.activate();
        }
    }
