/*
 * Button callback for Level51State: it detaches the container of the enchanterButton from the GUI
 * and then creates the level's trail entities.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class ArmourContinueListener implements ActionCallback {
	private Level51State owner;

	ArmourContinueListener(Level51State owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.gui.detach(this.owner.enchanterButton.getContainer());
		this.owner.createTrailEntities();
	}
}
