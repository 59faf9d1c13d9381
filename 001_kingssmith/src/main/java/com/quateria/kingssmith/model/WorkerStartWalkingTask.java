/*
 * Script event that readies a worker to walk by clearing its running flag and activating it.
 * WorkerController queues it first.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.treadmill.Treadmill;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class WorkerStartWalkingTask extends ScriptEvent
{
	private final Treadmill worker;


	WorkerStartWalkingTask( Treadmill worker )
	{
		super( );
		this.worker = worker;
	}


	protected void execute()
	{
		worker.setRunning( false );
		worker.setActive( true );
	}
}
