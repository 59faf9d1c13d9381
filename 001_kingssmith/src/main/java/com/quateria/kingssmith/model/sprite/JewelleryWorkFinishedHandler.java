/*
 * Last step of the jeweller script: it commits pending actions, stops the work sound, plays the
 * finishing sound, and marks the product ORNATE.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class JewelleryWorkFinishedHandler extends ScriptEvent {

	private Jeweller		jeweller;

	JewelleryWorkFinishedHandler(Jeweller jeweller) {
		this.jeweller = jeweller;
	}

	protected final void execute() {
		jeweller.commitActions();
		SoundManager.getInstance().stopSound(jeweller.workSound);
		SoundManager.getInstance().play("dink");
		jeweller.getProduct().setStatus(PRODUCT_STATUS.ORNATE);
		// Puts the product back at base plus offset and makes it visible, then clears
		// productAttached and notifies listeners with the changed product.
		jeweller.getProduct().setPosition(jeweller.getBaseX() + jeweller.getOffset().x, jeweller.getBaseY() + jeweller.getOffset().y);
		jeweller.getProduct().setVisible(true);
		jeweller.getProduct().startRepair();
		jeweller.productAttached = false;
		jeweller.notifyProductChanged(jeweller.getProduct());
	}
}
