/*
 * Station that accepts golden products and, once start is called, runs a three-step script. A
 * begin step plays the sound and starts progress, a one-shot delay lasts the work duration, and a
 * finish step marks the product ORNATE. update drives the base sprite and, after start, the
 * script. It shares tier 2 with Foundry.
 */
package com.quateria.kingssmith.model.sprite;

import com.jmex.audio.AudioTrack;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.player.PlayerManager;
import she.utils.scriptEvents.plugins.timer.DelayTimer;
import she.utils.scriptEvents.scripts.ScriptQueue;

public class Jeweller extends ProductSprite {

	private float baseDuration = 12.5f;

	private ScriptQueue scheduler;

	/**
	 * The begin step sets this and the finish step stops it.
	 */
	AudioTrack workSound;
	
	public final void start() {
		ScriptQueue script = new ScriptQueue();

		// The base of 12.5 plus both jewellery discounts: discounts of -2 and -2 give 8.5, which
		// feeds both progress and the finish delay.
		final float duration = baseDuration + PlayerManager.getInstance().getPlayer().getJeweleryUpgrade1Discount() + PlayerManager.getInstance().getPlayer().getJeweleryUpgrade2Discount();
		
		script.addEvent("workBegun", new JewelleryWorkBegunHandler(this, duration), true);
        DelayTimer finishTimer = new DelayTimer(duration);
		finishTimer.setOneShot(true);
		finishTimer.setActive(true);
		script.addEvent("finishTimer", finishTimer, true);
		script.addEvent("finishWork", new JewelleryWorkFinishedHandler(this), true);
		scheduler = script;
	}

	@Override
	public final void update(float tpf) {
		super.update(tpf);
		if (scheduler != null) {
			scheduler.update(tpf);
		}
	}

	
	@Override
	public final int getTier() {
		return 2;
	}
	
	@Override
	public final boolean canAccept(RepairableProduct product) {
		// Accepts only GOLDEN products; the finish step turns them into ORNATE, which is the
		// status Enchanter accepts.
		if (product.getStatus() == PRODUCT_STATUS.GOLDEN) {
			return true;
		}
		return false;
	}

	@Override
	public final RESOURCE getResource() {
		return RESOURCE.GEMS;
	}

}
