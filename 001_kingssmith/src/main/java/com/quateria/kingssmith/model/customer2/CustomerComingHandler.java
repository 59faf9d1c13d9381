/*
 * Script step that opens each customer visit: it keeps the product set through setCurrentProduct
 * if one is pending, and otherwise draws a new one from the shop for the manager's resource.
 */
package com.quateria.kingssmith.model.customer2;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class CustomerComingHandler extends ScriptEvent {
	
	private CustomerManager	manager;

	CustomerComingHandler(CustomerManager manager) {
		this.manager = manager;
	}

	protected final void execute() {
		// setCurrentProduct raises this flag; clearing it here means the kept product is used for
		// one visit only, and the next visit draws again.
		if (manager.dealInProgress) {
			manager.dealInProgress = false;
		} else {
			manager.currentProduct = manager.shop.selectForResource(manager.resource);
			// kept out of view until the customer has arrived
			manager.currentProduct.setPosition(-999, -999);
		}
		
		for (CustomerListener listener : manager.listeners) {
		}
	}
}
