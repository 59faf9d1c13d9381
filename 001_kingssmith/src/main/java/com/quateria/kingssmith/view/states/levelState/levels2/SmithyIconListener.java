/*
 * Action for the Level41State smithy button: it removes the button's container from gui, then
 * calls initBridge on that level.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class SmithyIconListener
	implements
		ActionCallback
{
	private Level41State levelState;
	
	SmithyIconListener ( Level41State levelState )
	{
		this.levelState = levelState;
	}

	@Override
	public final void run()
	{
		levelState.gui.detach ( levelState.smithyButton.getContainer () );
		levelState.initBridge ();
	}

}
