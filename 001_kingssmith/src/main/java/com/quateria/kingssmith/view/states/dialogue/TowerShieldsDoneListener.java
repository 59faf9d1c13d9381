/*
 * Triggers the given InstantScript waiter on every onPlaced callback, for any station. The
 * TutorialState constructor argument is not stored.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.counter2.CounterAdapter;
import com.quateria.kingssmith.model.counter2.Station;

import she.utils.scriptEvents.scripts.instant.InstantScript;

final class TowerShieldsDoneListener extends CounterAdapter {
	private final InstantScript waiter;
	
	TowerShieldsDoneListener(TutorialState state, InstantScript waiter) {
		this.waiter = waiter;
	}
	
	@Override
	public final void onPlaced(Station station) {
		waiter.trigger();
	}
}
