package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ScrollHandler extends ClickAdapter {

	private MapState parent;
	
	ScrollHandler(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		// Every scroll event tries the money cheat, whatever the delta.
		parent.cheatAddMoney();
	}
}
