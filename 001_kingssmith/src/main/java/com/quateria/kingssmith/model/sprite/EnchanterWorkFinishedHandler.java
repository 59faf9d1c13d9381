/*
 * Last step of the enchanter script: it commits pending actions, stops the work sound, plays the
 * finishing sound, and marks the product ENCHANTED.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class EnchanterWorkFinishedHandler extends ScriptEvent {

	private Enchanter		enchanter;

	EnchanterWorkFinishedHandler(Enchanter enchanter) {
		this.enchanter = enchanter;
	}

	protected final void execute() {
		enchanter.commitActions();
		SoundManager.getInstance().stopSound(enchanter.workSound);
		SoundManager.getInstance().play("dink");
		enchanter.getProduct().setStatus(PRODUCT_STATUS.ENCHANTED);
		// Puts the product back at base plus offset and makes it visible, then clears
		// productAttached and notifies listeners with the changed product.
		enchanter.getProduct().setPosition(enchanter.getBaseX() + enchanter.getOffset().x, enchanter.getBaseY() + enchanter.getOffset().y);
		enchanter.getProduct().setVisible(true);
		enchanter.getProduct().startRepair();
		enchanter.productAttached = false;
		enchanter.notifyProductChanged(enchanter.getProduct());
	}
}
