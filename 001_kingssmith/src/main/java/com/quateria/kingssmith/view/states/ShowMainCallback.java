/*
 * Map button change handler: gives the shared loading state a MainDressUpTask bound to this
 * callback, deactivates the map, then activates the loading state.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.view.states.utils.mapbutton.ChangeListener;

final class ShowMainCallback implements ChangeListener {

	final MapState parent;
	
	ShowMainCallback(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onChange() {
		LoadingState gen = parent.app.getLoadingState();
		gen.setLoadingBatch(new MainDressUpTask(this, gen));
		parent.deactivate();
		// Activation starts the batch, so setLoadingBatch must come first.
		gen.activate();
	}

}
