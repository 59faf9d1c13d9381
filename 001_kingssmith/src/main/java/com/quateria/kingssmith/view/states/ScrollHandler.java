package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ScrollHandler extends ClickAdapter {

	private MapState parent;
	
	ScrollHandler(MapState parent) {
		this.parent = parent;
	}

	@Override
	public final void onScroll(int deltaX, int deltaY) {
		// Every scroll event re-clamps the map's scroll, whatever the delta.
		parent.clampScroll();
	}
}
