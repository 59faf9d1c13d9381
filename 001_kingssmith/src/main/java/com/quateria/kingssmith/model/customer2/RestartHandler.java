/*
 * Callback on CustomerManager's arrivalTimer: when the random arrival delay expires, it builds a
 * fresh visit script, which starts the next customer.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.Callback;

final class RestartHandler implements Callback {
	
	private CustomerManager	manager;

	RestartHandler(CustomerManager manager) {
		this.manager = manager;
	}

	public final void call() {
		manager.buildScheduler();
	}
}
