/*
 * Button callback for LevelXState that replaces the second smithy button with a Blacksmith
 * building. It builds the model and a SmithyView and binds the view to the game. The building is
 * registered with the game, the building list, the state manager and the input controller. After
 * the building is placed, the card deck gets a path to it.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import com.quateria.kingssmith.view.building.BuildingDisplay;
import com.quateria.kingssmith.view.building.SmithyView;
import com.quateria.kingssmith.view.states.focus.FocusListener;
import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class PortraitAddListener implements ActionCallback {
	private LevelXState owner;

	PortraitAddListener(LevelXState owner) {
		this.owner = owner;
	}

	public void run() {
		this.owner.gui.detach(this.owner.secondSmithyButton.getContainer());

		this.owner.secondCustomerModel = new Blacksmith();
		final SmithyView smithyView = new SmithyView(this.owner.secondCustomerModel);
		smithyView.setModel(this.owner.game);
		smithyView.clearSelection();
		this.owner.game.addBuilding(this.owner.secondCustomerModel);
		this.owner.buildingViews.add(smithyView);
		this.owner.stateManager.watchPanel((BuildingDisplay) smithyView);
		this.owner.stateManager.addListener((FocusListener) smithyView);

		this.owner.secondCustomerModel.setOffset(260.0F, 220.0F);
		this.owner.secondCustomerModel.setPosition(new Vector3f(0, -50, 0));
		this.owner.secondCustomerModel.setAnchor(new Vector3f(-30, -90, 0));
		this.owner.gui.add(smithyView.getView());
		this.owner.inputController.register(smithyView);

		// This is the same one-waypoint path that Level16State gives its jeweller.
		this.owner.cardDeck.randomJitter()
				.setPath(this.owner.secondCustomerModel,
						new Vector3f(210, 20, 0));
	}
}
