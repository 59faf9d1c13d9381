/*
 * Runs as the callback of the bird's LinearMover and passes the bird's current hectic flag to each
 * registered listener. BirdSpawner uses the flag to choose its next spawn delay.
 */
package com.quateria.kingssmith.view.states.utils.birds;

import java.util.Iterator;

import she.utils.scriptEvents.Callback;

/**
 * Link the bird events to the listener
 *
 */
final class BirdFlyCallback implements Callback {

	/**
	 * @uml.property  name="bird"
	 * @uml.associationEnd  
	 */
	private GoldBird bird;
	
	BirdFlyCallback(GoldBird bird) {
		this.bird = bird;
	}

	@Override
	public final void call() {
		final GoldBird self = bird;
		
		Iterator it = bird.listeners.iterator();
		while(it.hasNext()) {
			BirdFlyListener listener = (BirdFlyListener) it.next();
			// The flag is read at call time, so it reflects any click made during this flight.
			listener.onHecticChanged(self.hecticFlight);
		}
	}

}
