package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.TimerCallback;

/**
 * Fires when the arrival delay expires and rebuilds the script for the next customer.
 */
final class RestartHandler implements TimerCallback {
	
	private CustomerManager	manager;

	RestartHandler(CustomerManager manager) {
		this.manager = manager;
	}

	public final void onTimer() {
		manager.buildScheduler();
	}
}
