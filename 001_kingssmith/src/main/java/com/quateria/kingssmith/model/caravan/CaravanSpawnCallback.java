package com.quateria.kingssmith.model.caravan;

import she.utils.scriptEvents.TimerCallback;

final class CaravanSpawnCallback implements TimerCallback
{

	private CaravanSpawner spawner;
	
	CaravanSpawnCallback(CaravanSpawner spawner)
	{
		this.spawner = spawner;
	}
	
	@Override
	public void run()
	{
		// Each expiry spawns a caravan with the spawner's current settings.
		this.spawner.spawn();
	}

}
