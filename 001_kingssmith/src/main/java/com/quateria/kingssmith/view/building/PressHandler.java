/*
 * Camera input handler that sets buyPending on its HouseView on each left press and each left
 * drag, ignoring the coordinates and the drag deltas.
 */
package com.quateria.kingssmith.view.building;

import she.jME.input.CameraInputAdapter;

final class PressHandler extends CameraInputAdapter {
	
	private HouseView owner;
	
	PressHandler(final HouseView owner) {
		this.owner = owner;
	}
	
    protected final void onLeftPress(final int x, final int y) {
    	this.owner.buyPending = true;
    }
	
    protected final void onLeftDrag(final int startX, final int startY, final int x, final int y, final int dx, final int dy) {
    	this.owner.buyPending = true;
    }
	
}
