package com.quateria.kingssmith.view.states.utils.sale;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.TimerCallback;

/**
 * Runs when the spark reaches its slot. It fires the particle burst and ends the animation.
 */
final class ExplosionDoneHandler implements TimerCallback
{
	private SaleController owner;
	
	ExplosionDoneHandler(SaleController controller)
	{
		owner = controller;
	}
	
	@Override
	public void onComplete()
	{
		owner.particleEffect.setEnabled(true);
		owner.sparkEffect.setEnabled(false);
		// The reset lets the next showAtPosition start the path from the beginning.
		owner.sparkEffect.reset();
		owner.active = true;
		SoundManager.getInstance().play("cink");
	}
}
