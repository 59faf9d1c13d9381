/*
 * Script step run once the wait race ends, whether by a deal or by patience running out; it tells
 * every listener the deal is finished.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class DealFinishedHandler extends ScriptEvent {
	
	private CustomerManager	manager;

	DealFinishedHandler(CustomerManager manager) {
		this.manager = manager;
	}

	protected final void execute() {
		for (CustomerListener listener : manager.listeners) {
			listener.onDealFinished();
		}
	}
}
