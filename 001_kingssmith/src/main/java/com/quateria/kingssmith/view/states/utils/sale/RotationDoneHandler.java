/*
 * Callback registered on the explosion curve follower: it hides the sale label, stops and resets
 * that path, deactivates the rotation and calls its start, then sets active back to true.
 */
package com.quateria.kingssmith.view.states.utils.sale;

import she.utils.scriptEvents.Callback;

final class RotationDoneHandler implements Callback
{
	private SaleController owner;
	
	RotationDoneHandler(SaleController controller)
	{
		owner = controller;
	}
	
	@Override
	public void call()
	{
		owner.view.getContainer().setVisible(false);
		owner.explosionEffect.setActive(false);
		owner.explosionEffect.reset();
		owner.rotationEffect.setActive(false);
		owner.rotationEffect.start();
		owner.active = true;
	}
}
