/*
 * Script event that only clears its worker's running flag. Unlike WorkerStartWalkingTask, it
 * leaves the active state unchanged.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.treadmill.Treadmill;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class WorkerStopTask extends ScriptEvent
{
	private final Treadmill worker;


	WorkerStopTask( Treadmill worker )
	{
		super( );
		this.worker = worker;
	}


	protected void execute()
	{
		worker.setRunning( false );
	}
}
