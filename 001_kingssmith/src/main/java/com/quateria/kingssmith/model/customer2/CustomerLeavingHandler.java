/*
 * Script step run after the deal step and before the exit track plays; it tells every listener
 * that the customer is leaving.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class CustomerLeavingHandler extends ScriptEvent {
	
	private CustomerManager	manager;

	CustomerLeavingHandler(CustomerManager manager) {
		this.manager = manager;
	}

	protected final void execute() {
		for (CustomerListener listener : manager.listeners) {
			listener.onCustomerLeaving();
		}
	}
}
