/*
 * Map callback that leaves the map for the shared loading state, which then runs a DressUpTask3.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class SettingsTransitionCallback implements ChangeListener {

	final MapState parent;
	
	SettingsTransitionCallback(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onChange() {
		LoadingState gen = parent.app.getLoadingState();
		// The batch is set while the map is still active, before the two states are swapped.
		gen.setLoadingBatch(new DressUpTask3(this, gen));
		parent.deactivate();
		gen.activate();
	}

}
