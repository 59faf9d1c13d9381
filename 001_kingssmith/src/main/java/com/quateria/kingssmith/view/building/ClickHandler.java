package com.quateria.kingssmith.view.building;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ClickHandler extends ClickAdapter
{
    private HouseView owner;
    
    ClickHandler(final HouseView owner) {
        this.owner = owner;
    }
    
    /**
     * Any click is handled on the next update; the coordinates are ignored.
     */
    public final void onClick(final int x, final int y) {
    	this.owner.refreshPending = true;
    }
}
