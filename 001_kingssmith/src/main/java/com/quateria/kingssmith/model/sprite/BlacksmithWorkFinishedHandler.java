/*
 * Last step of the blacksmith script: it commits the sprite's pending actions, stops the work
 * sound, plays the finishing sound, and marks the product REPAIRED.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class BlacksmithWorkFinishedHandler extends ScriptEvent {

	private Blacksmith blacksmith;

	BlacksmithWorkFinishedHandler(Blacksmith blacksmith) {
		this.blacksmith = blacksmith;
	}

	protected final void execute() {
		blacksmith.commitActions();
		SoundManager.getInstance().stopSound(blacksmith.workSound);
		SoundManager.getInstance().play("dink");
		blacksmith.getProduct().setStatus(PRODUCT_STATUS.REPAIRED);
		// Puts the product back at the station's base plus its offset and makes it visible, then
		// clears productAttached and notifies listeners with the changed product.
		blacksmith.getProduct().setPosition(blacksmith.getBaseX() + blacksmith.getOffset().x, blacksmith.getBaseY() + blacksmith.getOffset().y);
		blacksmith.getProduct().setVisible(true);
		blacksmith.getProduct().startRepair();
		blacksmith.productAttached = false;
		blacksmith.notifyProductChanged(blacksmith.getProduct());
	}
}
