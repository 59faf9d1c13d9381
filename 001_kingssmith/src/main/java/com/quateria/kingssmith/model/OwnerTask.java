/*
 * Callback that, each time it is called, runs GameModel.access$000 on the GameModel given at
 * construction.
 */
package com.quateria.kingssmith.model;

import she.utils.scriptEvents.Callback;

final class OwnerTask
	implements Callback
{
	private GameModel owner;


	OwnerTask( GameModel owner )
	{
		this.owner = owner;
	}


	public void call()
	{
		GameModel.access$000( owner );
	}
}
