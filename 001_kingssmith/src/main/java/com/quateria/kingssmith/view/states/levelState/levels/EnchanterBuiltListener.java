package com.quateria.kingssmith.view.states.levelState.levels;

import com.quateria.kingssmith.view.states.dialogue.EnchanterState;
import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

/**
 * Runs when the enchanter's construction is finished in Level34State: the construction goes,
 * the enchanter is built and the scene goes on.
 */
final class EnchanterBuiltListener implements ActionCallback {
	private Level34State level;

	EnchanterBuiltListener(Level34State level) {
		this.level = level;
	}

	@Override
	public void run() {
		level.gui.detach(level.enchanterButton.getContainer());
		level.buildEnchanter();
		((EnchanterState) level.shopController).triggerEnchanterBuilt();
	}
}
