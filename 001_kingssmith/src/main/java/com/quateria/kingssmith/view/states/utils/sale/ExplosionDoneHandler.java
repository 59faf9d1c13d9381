/*
 * Callback registered on the spark curve follower: it starts the sale particle burst, stops and
 * resets the spark path, sets active back to true and plays the "cink" sound.
 */
package com.quateria.kingssmith.view.states.utils.sale;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.Callback;

final class ExplosionDoneHandler implements Callback
{
	private SaleController owner;
	
	ExplosionDoneHandler(SaleController controller)
	{
		owner = controller;
	}
	
	@Override
	public void call()
	{
		owner.particleEffect.setActive(true);
		owner.sparkEffect.setActive(false);
		owner.sparkEffect.reset();
		owner.active = true;
		SoundManager.getInstance().play("cink");
	}
}
