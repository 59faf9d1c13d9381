/*
 * Reacts to a click on one caravan product sprite by recording it as the caravan view's selected
 * product and showing the trader's offer, priced by the caravan model, 50 units above that sprite.
 */
package com.quateria.kingssmith.view.caravan;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.view.product.ProductView2;

import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Shows the trader's offer above a clicked caravan product.
 */
final class CaravanClickHandler extends ClickAdapter {
	private final ProductView2 product;
	private CaravanView view;

	CaravanClickHandler(CaravanView view, ProductView2 product) {
		this.view = view;
		this.product = product;
	}

	public final void onClick(int x, int y) {
		view.offer.getNode().setVisible(false);
		// CaravanView.onAccepted later removes this product's status from the model, so the
		// selection is set before the offer is shown.
		view.selectedView = this.product;
		Vector3f offset = new Vector3f(0f, 50f, 0f);
		view.offer.getNode().setPosition(
				this.product.getMainSprite().getPosition().x + offset.x,
				this.product.getMainSprite().getPosition().y + offset.y,
				view.offer.getNode().getPosition().z);
		int price = view.model.getUnitPrice(this.product.getStatus());
		view.offer.showOffer(price, this.product.getStatus(), false);
		view.offer.getNode().setVisible(true);
	}

}
