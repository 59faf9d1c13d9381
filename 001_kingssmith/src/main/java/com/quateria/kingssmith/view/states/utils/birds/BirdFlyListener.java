/*
 * Receives a gold bird's hectic-state changes and clicks on its image.
 */
package com.quateria.kingssmith.view.states.utils.birds;

public interface BirdFlyListener {
	
	public void onHecticChanged(boolean isHectic);
	
	public void onClicked();
}
