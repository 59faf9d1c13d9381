/*
 * On a map button change, sets a TableDressUpTask as the loading batch, deactivates the map, then
 * activates the loading state that will run the task.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class TownNavigator implements ChangeListener{

        final MapState state;

        TownNavigator(MapState mapState){
            state = mapState;
        }

        public void onChange() {
            LoadingState loadState = state.app.getLoadingState();
            loadState.setLoadingBatch(new TableDressUpTask(this, loadState));
            state.deactivate();
            loadState.activate();
        }

    }
