package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.TimerCallback;

final class WaitTimerHandler implements TimerCallback {
	
	private CustomerManager	manager;

	WaitTimerHandler(CustomerManager manager) {
		this.manager = manager;
	}

	/**
	 * Patience ran out, so this raises the same flag a finished deal raises and ends the wait.
	 */
	public final void onTimer() {
		manager.waitTimer.trigger();
	}
}
