/*
 * Script step run when the customer reaches the counter: it moves the current product from its
 * off-screen spot to the manager's target position, then tells every listener.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class CustomerArrivedHandler extends ScriptEvent {
	
	private CustomerManager	manager;

	CustomerArrivedHandler(CustomerManager manager) {
		this.manager = manager;
	}

	protected final void execute() {
		manager.currentProduct.setPosition(manager.targetPosition.x, manager.targetPosition.y);
		
		for (CustomerListener listener : manager.listeners) {
			listener.onCustomerArrived();
		}
	}
}
