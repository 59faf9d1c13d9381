/*
 * Final script step: it drops the current product and starts the random arrival delay, whose timer
 * later rebuilds the script for the next customer.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class CustomerLeftHandler extends ScriptEvent {
	
	private CustomerManager	manager;

	CustomerLeftHandler(CustomerManager manager) {
		this.manager = manager;
	}

	protected final void execute() {
		manager.currentProduct = null;
		manager.scheduleArrival();
		for (CustomerListener listener : manager.listeners) {
		}
	}
}
