package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.sprite.Showcase;
import com.quateria.kingssmith.model.treadmill.Treadmill;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class WorkerArrivalTask extends ScriptEvent
{
	private final Showcase target;
	private final Treadmill worker;


	WorkerArrivalTask( Showcase target, Treadmill worker )
	{
		super( );
		this.target = target;
		this.worker = worker;
	}


	/**
	 * Hands the worker to the showcase's attachTreadmill as one instant step of a script sequence.
	 */
	protected void execute()
	{
		target.attachTreadmill( worker );
	}
}
