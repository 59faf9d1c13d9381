/*
 * Timer callback that calls spawn on its CaravanSpawner; startWaiting attaches it to the spawn
 * timer.
 */
package com.quateria.kingssmith.model.caravan;

import she.utils.scriptEvents.Callback;

final class CaravanSpawnCallback implements Callback
{

	private CaravanSpawner spawner;
	
	CaravanSpawnCallback(CaravanSpawner spawner)
	{
		this.spawner = spawner;
	}
	
	@Override
	public void call()
	{
		this.spawner.spawn();
	}

}
