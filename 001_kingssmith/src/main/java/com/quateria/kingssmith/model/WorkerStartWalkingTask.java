package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.treadmill.Treadmill;

import she.utils.scriptEvents.events.InstantEvent;

final class WorkerStartWalkingTask extends InstantEvent
{
	private final Treadmill worker;


	WorkerStartWalkingTask( Treadmill worker )
	{
		super( );
		this.worker = worker;
	}


	/**
	 * Clears running before activating. This is the first step of each worker's walk sequence.
	 */
	protected void perform()
	{
		worker.setRunning( false );
		worker.setActive( true );
	}
}
