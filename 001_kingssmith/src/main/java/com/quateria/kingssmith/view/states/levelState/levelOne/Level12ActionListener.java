package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.view.states.dialogue.GoldsmithScene;
import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class Level12ActionListener implements ActionCallback {
	
	private Level3State level;
	
	Level12ActionListener(Level3State inLevel) {
		this.level = inLevel;
	}

	/**
	 * Builds the foundry and the gold goal before signalling the scene. The cast throws
	 * ClassCastException unless shopController is a GoldsmithScene.
	 */
	public final void run() {
		this.level.addGoldSmelter();
		this.level.addFoundry();
		((GoldsmithScene) this.level.shopController).triggerGoldsmithDone();
	}

}
