package com.quateria.kingssmith.view.building;

import she.jME.input.MouseHandler;

final class PressHandler extends MouseHandler {
	
	private HouseView owner;
	
	PressHandler(final HouseView owner) {
		this.owner = owner;
	}
	
    /**
     * Both press and drag only set the pressed flag; this handler never clears it.
     */
    protected final void onPress(final int x, final int y) {
    	this.owner.setPressed(true);
    }
	
    protected final void onDrag(final int x, final int y) {
    	this.owner.setPressed(true);
    }
	
}
