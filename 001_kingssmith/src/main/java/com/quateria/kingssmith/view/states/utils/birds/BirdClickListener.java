/*
 * Handles a click on the gold bird's image. The first click of a flight makes it hectic: the
 * texture changes and the mover's progress is set to 200. Every click notifies each registered
 * listener.
 */
package com.quateria.kingssmith.view.states.utils.birds;

import java.util.Iterator;

import she.jME.simpleGUI.widgets.ClickAdapter;

/**
 * Listens to click event to initiate a fast flight.
 */
final class BirdClickListener extends ClickAdapter {

	/**
	 * @uml.property  name="bird"
	 * @uml.associationEnd  
	 */
	private GoldBird bird;
	
	BirdClickListener(GoldBird bird) {
		this.bird = bird;
	}

	@Override
	public final void onClick(int x, int y) {
		if(!bird.hecticFlight) {
			bird.hecticFlight = true;
			bird.image.showTexture("hecticFly");
			bird.flight.setProgress(200);
		}
		
		// Clicks during a hectic flight still reach listeners. Each one sets BirdSpawner's reward
		// flag again, and clicks within one frame merge into one reward.
		Iterator it = bird.listeners.iterator();
		while(it.hasNext()) {
			BirdFlyListener listener = (BirdFlyListener) it.next();
			listener.onClicked();
		}
	}

}
