package com.quateria.kingssmith.view.states.utils.birds;

import she.utils.scriptEvents.Callback;

/**
 * Respawns a new bird on the map
 *
 */
final class BirdSpawnCallback implements Callback {

	/**
	 * @uml.property  name="spawner"
	 * @uml.associationEnd  
	 */
	private BirdSpawner spawner;
	
	BirdSpawnCallback(BirdSpawner spawner) {
		this.spawner = spawner;
	}

	@Override
	public final void call() {
		// Reuses the same bird and the positions set on the spawner.
		spawner.bird.flyBetween(spawner.startPosition, spawner.endPosition);
	}

}
