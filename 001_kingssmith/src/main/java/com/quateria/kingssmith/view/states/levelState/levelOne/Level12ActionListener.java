package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.view.states.dialogue.GoldsmithScene;
import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class Level12ActionListener implements ActionCallback {
	
	private GoldsmithLevelState level;
	
	Level12ActionListener(GoldsmithLevelState inLevel) {
		this.level = inLevel;
	}

	/**
	 * Sets both pending flags before signalling the scene. The cast throws ClassCastException
	 * unless shopController is a GoldsmithScene.
	 */
	public final void run() {
		this.level.pendingReset = true;
		this.level.pendingTradeCancel = true;
		((GoldsmithScene) this.level.shopController).triggerGoldsmithDone();
	}

}
