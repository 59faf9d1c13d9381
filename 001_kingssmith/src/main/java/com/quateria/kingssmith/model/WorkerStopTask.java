package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.treadmill.Treadmill;

import she.utils.scriptEvents.scripts.ScriptCommand;

final class WorkerStopTask extends ScriptCommand
{
	private final Treadmill worker;


	WorkerStopTask( Treadmill worker )
	{
		super( );
		this.worker = worker;
	}


	/**
	 * Clears only the running flag. The worker's active state is left as it is.
	 */
	protected void execute()
	{
		worker.setRunning( false );
	}
}
