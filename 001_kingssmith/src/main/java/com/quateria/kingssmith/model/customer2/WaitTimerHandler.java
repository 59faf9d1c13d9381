/*
 * Callback on the patience timer: it triggers the manager's waitTimer, so running out of patience
 * ends the wait just as a deal would.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.Callback;

final class WaitTimerHandler implements Callback {
	
	private CustomerManager	manager;

	WaitTimerHandler(CustomerManager manager) {
		this.manager = manager;
	}

	public final void call() {
		manager.waitTimer.trigger();
	}
}
