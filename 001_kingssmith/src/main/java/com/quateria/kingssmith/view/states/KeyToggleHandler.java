/*
 * Map state key handler that flips the map's shared enabled flag each time F1 goes down; every
 * other key is ignored.
 */
package com.quateria.kingssmith.view.states;

import she.jME.input.CameraInputAdapter;

final class KeyToggleHandler extends CameraInputAdapter {
	private MapState owner;
	
	KeyToggleHandler(MapState owner) {
		this.owner = owner;
	}
	
	@Override
	protected final void onKeyDown(char c, int keyCode) {
		// 59 is the key code of F1
		if (keyCode == 59) {
			owner.enabled = !owner.enabled;
		}
	}
	
	
}
