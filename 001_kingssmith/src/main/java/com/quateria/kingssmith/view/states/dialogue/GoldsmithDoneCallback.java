/*
 * Workshop listener that triggers the InstantScript passed to its constructor whenever it is told
 * the product changed; the other WorkshopListenerAdapter callbacks keep their inherited behaviour.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.sprite.WorkshopListenerAdapter;

import she.utils.scriptEvents.scripts.instant.InstantScript;

final class GoldsmithDoneCallback extends WorkshopListenerAdapter
{
	private final InstantScript doneEvent;
	
	GoldsmithDoneCallback(TutorialState owner, InstantScript doneEvent)
	{
		super();
		this.doneEvent = doneEvent;
	}
	
	@Override
	public final void onProductChanged()
	{
		doneEvent.trigger();
	}
}
