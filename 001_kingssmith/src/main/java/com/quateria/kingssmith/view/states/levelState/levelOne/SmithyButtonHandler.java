/*
 * Turns the level 1-X smithy construction button into a built smithy. It detaches the button,
 * makes a Blacksmith with its SmithyView, and registers both with the game, the state manager, the
 * gui and the input controller. It then gives the card deck a jittered path to the smithy. It
 * fills LevelXState.customerModel, so that field stays null until this runs.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class SmithyButtonHandler implements ActionCallback {

	private LevelXState level;
	
	SmithyButtonHandler(LevelXState l) {
		level = l;
	}
	
	@Override
	public void run() {
		
		level.gui.detach(level.smithyButton.getContainer());
		
		level.customerModel = new Blacksmith();
		SmithyView first_smithy = new SmithyView(level.customerModel);
		first_smithy.setModel(level.game);
		level.game.addBuilding(level.customerModel);
		level.buildingViews.add(first_smithy);
		level.stateManager.watchPanel(first_smithy);
		level.stateManager.addListener(first_smithy);
		level.customerModel.setOffset(-292, 35);
		level.customerModel.setAnchor(new Vector3f(30f, -80f, 0f));
		level.gui.add(first_smithy.getView());
		level.inputController.register(first_smithy);
		level.cardDeck.randomJitter().setPath(level.customerModel, 
				new Vector3f(0, -30f, 0), 
				new Vector3f(-250, -40, 0));        
	}
	
}
