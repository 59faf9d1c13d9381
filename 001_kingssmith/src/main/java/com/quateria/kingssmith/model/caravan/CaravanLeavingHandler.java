/*
 * Script event run when the wait ends: it plays the "horse" sound and tells each
 * CaravanEventListener onLeave. It is queued ahead of the exit track.
 */
package com.quateria.kingssmith.model.caravan;

import she.jME.sound.SoundManager;
import she.utils.scriptEvents.scripts.ScriptEvent;

final class CaravanLeavingHandler extends ScriptEvent
{

	private Caravan caravan;
	
	CaravanLeavingHandler(Caravan caravan)
	{
		this.caravan = caravan;
	}
	
	@Override
	protected void execute()
	{
		SoundManager.getInstance().play("horse");

		for(final Object obj : this.caravan.listeners)
		{
			final CaravanEventListener listener = (CaravanEventListener)obj;
			listener.onLeave(this.caravan);
		}
		
	}

}
