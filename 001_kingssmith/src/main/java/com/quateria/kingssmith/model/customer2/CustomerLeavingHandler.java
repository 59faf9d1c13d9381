package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.script.TriggerEvent;

final class CustomerLeavingHandler extends TriggerEvent {
	
	private CustomerManager	manager;

	CustomerLeavingHandler(CustomerManager manager) {
		this.manager = manager;
	}

	protected final void onTrigger() {
		// Tells listeners the customer is about to take the exit track.
		for (CustomerListener listener : manager.listeners) {
			listener.onCustomerLeaving();
		}
	}
}
