/*
 * Handles clicks on a goal panel. A locked view starts its goal; an unlocked one clears the
 * sequencer, refills it with dialog, delay timer and instant script, and activates it.
 */
package com.quateria.kingssmith.view.goal;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ContainerClickAdapter extends ClickAdapter {

	private BaseView view;

	ContainerClickAdapter(BaseView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final int x, final int y) {	
		if (view.locked)
		{
			view.goal.start();
		} else {
			 this.view.sequencer.clear();
			this.view.sequencer.addEvent(this.view.dialog, false);
			this.view.sequencer.addEvent(this.view.delayTimer, true);
			this.view.sequencer.addEvent(this.view.timer, true);
			this.view.sequencer.setActive(true);
			
			for (Object l : view.listeners) 
			{
			}
		}
	}
}
