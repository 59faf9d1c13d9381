package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.store.StoreUnitAdapter;
import she.utils.scriptEvents.scripts.instant.InstantScript;

/**
 * Fires the given wait each time a store unit is occupied. The owner argument is not kept.
 */
final class EventTrigger extends StoreUnitAdapter {

	private final InstantScript event;
	
	EventTrigger(TutorialState owner, InstantScript event) {
		
		this.event = event;
	}
	
	@Override
	public final void onOccupied() {
	
		event.trigger();
	}
}
