/*
 * Opens the thief's offer panel beside the product sprite the thief carries when that sprite is
 * clicked. bindProductView subscribes to the sprite's clicks and must be undone by
 * unbindProductView before another product can be bound. onClick places the panel at the sprite's
 * position plus the owner's offset, keeps the panel's z, and fills it with the thief's payout and
 * current product.
 */
package com.quateria.kingssmith.view.thief;

import com.quateria.kingssmith.exception.AgricolaException;
import com.quateria.kingssmith.view.product.ProductView2;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ThiefClickListener extends ClickAdapter {
	private ThiefView owner;
	private ProductView2 productView;

	ThiefClickListener(final ThiefView owner) {
		this.owner = owner;
	}

	void bindProductView(final ProductView2 productView) {
		// Binding a second product without unbinding first throws, so only one sprite is listened
		// to at a time.
		if (this.productView != null) {
			throw new AgricolaException("OfferClickListener already has some ProductView. Unset it first!");
		}

		this.productView = productView;
		this.productView.getMainSprite().addListener(this);
	}

	void unbindProductView() {
		// Does nothing when no product is bound.
		if (this.productView != null) {
			this.productView.getMainSprite().removeListener(this);
			this.productView = null;
		}
	}

	@Override
	public void onClick(int objectId, int clickCount) {
		this.owner.offerView.getNode().setVisible(false);
		// For example, a sprite at (100, 40) with the default offset (0, 50) puts the panel at
		// (100, 90).
		this.owner.offerView.getNode().setPosition(productView.getMainSprite().getPosition().x + this.owner.offset.x,
				productView.getMainSprite().getPosition().y + this.owner.offset.y, this.owner.offerView.getNode().getPosition().z);
		this.owner.offerView.showOffer(this.owner.thief.getPayout(), this.owner.thief.getCurrentProduct(), false);
		this.owner.offerView.getNode().setVisible(true);
	}
}
