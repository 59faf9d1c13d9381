/*
 * Builds the level 1-5 gemsmith when its construction button fires. It creates an ornate kite
 * shield counter goal with a shield view, replaces the button with a jeweller building and its
 * view, then tells the gemsmith dialogue to finish. It writes directly into Level5State's package
 * fields. It therefore needs prepareBoard to have created the button, and onLevelReady to have set
 * shopController to a GemsmithDialogState.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.productfilter.OrnateKiteShieldCounter;
import com.quateria.kingssmith.model.sprite.Jeweller;
import com.quateria.kingssmith.view.building.JewelleryView;
import com.quateria.kingssmith.view.goal.product.ShieldGoal;
import com.quateria.kingssmith.view.states.dialogue.GemsmithDialogState;
import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class GemsmithButtonHandler implements ActionCallback {
	
	private Level5State level;
	
	GemsmithButtonHandler(Level5State l) {
		level = l;
	}
	
	@Override
	public void run() {
		level.smelter = new OrnateKiteShieldCounter(level.game);
		// The counter goal's threshold is 3 shields.
		level.smelter.setThreshold(3);
		level.game.addListener(level.smelter);
		level.cards.addGoal(level.smelter);
		level.smelterView = new ShieldGoal(level.smelter);
		// The view is registered as a count listener before setPopulation(0), so it is already
		// attached when the count is set.
		level.smelter.addCountListener(level.smelterView);
		level.smelter.setPopulation(0);
		level.handView.addView(level.smelterView);
		level.gui.detach(level.gemsmithButton.getContainer());
		
		level.scoreModel = new Jeweller();
		level.scoreView = new JewelleryView(level.scoreModel);
		level.scoreView.setModel(level.game);
		level.game.addBuilding(level.scoreModel);
		level.buildingViews.add(level.scoreView);
		level.stateManager.watchPanel(level.scoreView);
		level.stateManager.addListener(level.scoreView);
		level.scoreModel.setOffset(260.0f, 230.0f);
		level.scoreModel.setAnchor(new Vector3f(20.0f, -90f, 0f));
		level.gui.add(level.scoreView.getView());
		level.inputController.register(level.scoreView);
		level.cardDeck.randomJitter().setPath(level.scoreModel, 
				new Vector3f(210f, 20.0f, 0f));
		((GemsmithDialogState)level.shopController).finishGemsmith();
	}
	
}
