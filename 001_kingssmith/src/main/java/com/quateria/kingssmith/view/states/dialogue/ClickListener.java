/*
 * Click handler that ignores the x and y coordinates and triggers the instant script returned by
 * owner.owner.customerQueue.getInstant().
 */
package com.quateria.kingssmith.view.states.dialogue;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ClickListener extends ClickAdapter {
	
	private ViewListenerSetup owner;
	
	ClickListener(ViewListenerSetup owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(int x, int y) {
		owner.owner.customerQueue.getInstant().trigger();
	}
}
