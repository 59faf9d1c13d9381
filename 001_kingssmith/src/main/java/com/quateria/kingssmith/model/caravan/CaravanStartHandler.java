/*
 * First script event of each trip: it calls update on the caravan's motion path with atk and def
 * both set to -1000, plays the "horse" sound and tells listeners onStart.
 */
package com.quateria.kingssmith.model.caravan;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class CaravanStartHandler extends ScriptEvent
{

	private Caravan caravan;
	
	CaravanStartHandler(Caravan caravan)
	{
		this.caravan = caravan;
	}
	
	@Override
	protected void execute()
	{
		float atk = -1000.0f;
		float def = -1000.0f;

		this.caravan.curveMover.update(atk, def);	
		SoundManager.getInstance().play("horse");
		
		for(final Object obj : this.caravan.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onStart(this.caravan);
		}

	}

}
