/*
 * Acts as an ActionCallback for Level2_1State. It removes the gemsmith icon's container from the
 * GUI, adds the level's score model to the game as a building and makes the score view visible.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class LevelExitListener implements ActionCallback {
	
	private Level2_1State level;
	
	LevelExitListener(Level2_1State level) {
		this.level = level;
	}

	@Override
	public final void run() {
		level.gui.detach(level.gemsmithIcon.getContainer());
        
        level.game.addBuilding(level.scoreModel);
        level.scoreView.getView().setVisible(true);
	}
}
