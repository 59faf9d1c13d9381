/*
 * Script event that attaches one worker to a workstation through attachTreadmill. WorkerController
 * queues it as the last step of each worker's own sequence, so it runs only after that worker's
 * curve movement.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class WorkerAtWorkstationTask extends ScriptEvent
{
	private final Workstation target;
	private final Treadmill worker;


	WorkerAtWorkstationTask( Workstation target, Treadmill worker )
	{
		super( );
		this.target = target;
		this.worker = worker;
	}


	protected void execute()
	{
		target.attachTreadmill( worker );
	}
}
