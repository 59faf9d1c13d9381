/*
 * Button callback for Level51State: it detaches the darnyaPortrait container from the GUI and then
 * creates the level's rail entities.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class WeaponContinueListener implements ActionCallback {

	private Level51State owner;

	WeaponContinueListener(Level51State owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.gui.detach(this.owner.darnyaPortrait.getContainer());
		this.owner.createRailEntities();
	}
}
