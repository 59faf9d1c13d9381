/*
 * Passes an upgrade sequence's advance event on to trigger the bonusModel of a Level4XState, and
 * does nothing when the sequence completes.
 */
package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequenceListener;

final class PanelCloseListener
	implements
		UpgradeSequenceListener
{
	private Level4XState levelState;
	
	PanelCloseListener ( Level4XState levelState )
	{
		this.levelState = levelState;
	}

	@Override
	public final void onAdvance ()
	{
		levelState.bonusModel.trigger ();
	}

	@Override
	public final void onComplete()
	{
	}

}
