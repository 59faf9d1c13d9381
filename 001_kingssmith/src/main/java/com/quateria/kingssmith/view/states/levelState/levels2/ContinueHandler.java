package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.view.states.utils.construction.ActionCallback;

final class ContinueHandler
	implements
		ActionCallback
{
	private Level41State levelState;
	
	ContinueHandler ( Level41State levelState )
	{
		this.levelState = levelState;
	}

	/**
	 * Runs when the enchanter is bought: its construction button goes and the enchanter is built.
	 */
	@Override
	public final void run()
	{
		levelState.gui.detach ( levelState.enchanterButton.getContainer () );
		levelState.initCart ();
	}

}
