/*
 * Script event that starts its Workstation when executed; WorkerController queues it as the final
 * step, after the workers' group.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.sprite.Workstation;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class SynchronizedWorkersTask extends ScriptEvent
{
	private final Workstation target;


	SynchronizedWorkersTask( Workstation target )
	{
		super( );
		this.target = target;
	}


	protected void execute()
	{
		target.start( );
	}
}
