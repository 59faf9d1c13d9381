package com.quateria.kingssmith.view.states.utils.sale;

import she.utils.scriptEvents.TimerCallback;

/**
 * Runs when the exit path completes. It hides the label and rewinds both exit effects.
 */
final class RotationDoneHandler implements TimerCallback
{
	private SaleController owner;
	
	RotationDoneHandler(SaleController controller)
	{
		owner = controller;
	}
	
	@Override
	public void onComplete()
	{
		owner.view.getContainer().setVisible(false);
		owner.explosionEffect.setEnabled(false);
		owner.explosionEffect.reset();
		owner.rotationEffect.setEnabled(false);
		// The reset puts the label back at angle 0 before the next exit.
		owner.rotationEffect.reset();
		owner.active = true;
	}
}
