package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.sprite.WorkshopListenerAdapter;

import she.utils.scriptEvents.core.trigger.TriggerEvent;

/**
 * Only onProductChanged is overridden. It fires doneEvent on every call, so each product change
 * fires the trigger again.
 */
final class GoldsmithDoneCallback extends WorkshopListenerAdapter
{
	private final TriggerEvent doneEvent;
	
	GoldsmithDoneCallback(TutorialState owner, TriggerEvent doneEvent)
	{
		super();
		this.doneEvent = doneEvent;
	}
	
	@Override
	public final void onProductChanged()
	{
		doneEvent.fire();
	}
}
