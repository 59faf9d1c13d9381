package com.quateria.kingssmith.model.caravan;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.sequence.ScriptAction;

final class CaravanLeftHandler extends ScriptAction
{

	private Caravan caravan;
	
	CaravanLeftHandler(Caravan caravan)
	{
		this.caravan = caravan;
	}
	
	@Override
	protected void run()
	{
		//clear the lot
		
		this.caravan.units.clear();
		this.caravan.prices.clear();		
		// Stops the horse sound started when leaving.
		SoundManager.getInstance().stop("horse");

		// Reported as onArrive, which the spawner uses to schedule the next caravan.
		for(final Object obj : this.caravan.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onArrive(this.caravan);
		}
		
	}

}
