/*
 * Handles the map's back button: plays the "click" sound, deactivates the map state, then
 * activates the trophy room state taken from the shared app.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class BackClickHandler extends ClickAdapter {

	private MapState parent;
	
	BackClickHandler(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		SoundManager.getInstance().play("click");
		
		parent.deactivate();
		parent.app.getTrophyRoomState().activate();
	}
}
