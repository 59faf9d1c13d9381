/*
 * Script event run when the caravan reaches its stop: it stops the "horse" sound, tells listeners
 * onWait, then lays the units out in a row.
 */
package com.quateria.kingssmith.model.caravan;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class CaravanArrivedHandler extends ScriptEvent
{

	private Caravan caravan;
	
	CaravanArrivedHandler(Caravan caravan)
	{
		this.caravan = caravan;
	}
	
	@Override
	protected void execute()
	{
		SoundManager.getInstance().stopSound("horse");

		
		for(final Object obj : this.caravan.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onWait(this.caravan);
		}
		
		//arrange products alternately left and right of the start position
		
		final float gap = 50.0f;
		float gapAdd = 0.0f;
		float gapMod = 1.0f;
		
		float gy2 = this.caravan.gravity.y;
		float gx2 = this.caravan.gravity.x;
		
		for (final Object obj : this.caravan.units)
		{
			final RepairableProduct product = (RepairableProduct)obj;
						
			product.setPosition(gx2, gy2);
			
			// Starting from a gravity x of 0, units land at 0, -50, 50, -100 and 100. The sign
			// flips and the offset grows by 50 at each step, and all units share the gravity y.
			gapMod = gapMod * -1.0f;
			gapAdd = gapAdd + gap;
			gx2 += gapMod * gapAdd;
		}

	}

}
