/*
 * Script event that ends a trip: it empties units and prices, stops the "horse" sound, then calls
 * onArrive on each listener. CaravanSpawner uses that call to schedule the next spawn.
 */
package com.quateria.kingssmith.model.caravan;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class CaravanLeftHandler extends ScriptEvent
{

	private Caravan caravan;
	
	CaravanLeftHandler(Caravan caravan)
	{
		this.caravan = caravan;
	}
	
	@Override
	protected void execute()
	{
		//clear the lot
		
		this.caravan.units.clear();
		this.caravan.prices.clear();		
		SoundManager.getInstance().stopSound("horse");

		for(final Object obj : this.caravan.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onArrive(this.caravan);
		}
		
	}

}
