package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.sprite.WorkshopListenerAdapter;

import she.utils.scriptEvents.scripts.instant.InstantScript;

/**
 * Releases the tutorial's worker wait once the repair at the smithy makes progress, that is once
 * the worker has arrived and started on it.
 */
final class WorkerArrivedListener extends WorkshopListenerAdapter
{
	private final InstantScript arrivedEvent;

	WorkerArrivedListener(TutorialState owner, InstantScript arrivedEvent)
	{
		super();
		this.arrivedEvent = arrivedEvent;
	}

	@Override
	public final void update4(float f)
	{
		arrivedEvent.trigger();
	}
}
