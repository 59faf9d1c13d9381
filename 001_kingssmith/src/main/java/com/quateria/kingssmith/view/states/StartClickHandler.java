/*
 * Map start button: gives the shared loading state a ShopLoadTask bound to this handler, plays the
 * "click" sound, deactivates the map, then activates the loading state.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class StartClickHandler extends ClickAdapter {

	final MapState parent;
	
	StartClickHandler(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		LoadingState gen = parent.app.getLoadingState();
		// Set before gen.activate(), because activation starts the batch and throws when none is
		// set.
		gen.setLoadingBatch(new ShopLoadTask(this, gen));
		
		SoundManager.getInstance().play("click");
		parent.deactivate();
		gen.activate();
	}
}
