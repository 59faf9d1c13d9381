/*
 * A click on the dialog triggers the view's instant script, the last event a panel click queues.
 */
package com.quateria.kingssmith.view.goal;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class DialogClickAdapter extends ClickAdapter
{
	private BaseView view;
	
	DialogClickAdapter(BaseView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(final int x, final int y) {
		this.view.timer.trigger();
	}
}
