/*
 * On a map button change, sets a MapNavigatorTask as the loading batch, deactivates the map, then
 * activates the loading state that will run the task.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class MapNavigator implements ChangeListener {

        final MapState state;

        MapNavigator(MapState map){
            state = map;
        }

        public void onChange() {
            LoadingState loadState = state.app.getLoadingState();
            loadState.setLoadingBatch(new MapNavigatorTask(this, loadState));
            state.deactivate();
            loadState.activate();
        }
    }
