/*
 * Map callback that leaves the map for the shared loading state, which then runs a StartFarmTask.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class ExitTransitionCallback implements ChangeListener {

	final MapState parent;
	
	ExitTransitionCallback(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onChange() {
		LoadingState gen = parent.app.getLoadingState();
		// The batch is set while the map is still active, before the two states are swapped.
		gen.setLoadingBatch(new StartFarmTask(this, gen));
		parent.deactivate();
		gen.activate();
	}

}
