package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.counter2.CounterAdapter;
import com.quateria.kingssmith.model.counter2.Station;

import she.utils.scriptEvents.core.wait.WaitEvent;

final class TowerShieldsDoneListener extends CounterAdapter {
	private final WaitEvent waiter;
	
	TowerShieldsDoneListener(TutorialState state, WaitEvent waiter) {
		this.waiter = waiter;
	}
	
	/**
	 * Releases the waiter on every placed station, whichever station it is.
	 */
	@Override
	public final void onPlaced(Station station) {
		waiter.release();
	}
}
