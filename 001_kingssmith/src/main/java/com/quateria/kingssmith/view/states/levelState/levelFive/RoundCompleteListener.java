/*
 * When an upgrade sequence completes, starts the owner's statueProducer; advance steps do nothing.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.view.states.utils.upgrade.UpgradeSequenceListener;

final class RoundCompleteListener implements UpgradeSequenceListener {
	private Level5XState owner;
	
	RoundCompleteListener(Level5XState owner) {
		this.owner = owner;
	}

	@Override
	public final void onAdvance() {
		//Nothing
	}
	
	@Override
	public final void onComplete() {
		owner.statueProducer.start();
	}

}
