package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.sprite.Workstation;

import she.utils.scriptEvents.scripts.ScriptCommand;

final class SynchronizedWorkersTask extends ScriptCommand
{
	private final Workstation target;


	SynchronizedWorkersTask( Workstation target )
	{
		super( );
		this.target = target;
	}


	/**
	 * Queued after all worker walks in buildWorkerSequence. Starts the workstation.
	 */
	protected void execute()
	{
		target.start( );
	}
}
