package com.quateria.kingssmith.model;

import she.utils.scriptEvents.TimerCallback;

final class OwnerTask
	implements TimerCallback
{
	private GameModel owner;


	OwnerTask( GameModel owner )
	{
		this.owner = owner;
	}


	/**
	 * Each timer tick runs the game model's inventory audit.
	 */
	public void onTimer()
	{
		owner.auditInventory( );
	}
}
