/*
 * Turns customer events into flags on Level14State: an arriving customer sets pendingReset, and a
 * finished deal sets pendingTradeCancel for the level to act on.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.customer2.CustomerListenerAdapter;

final class SmithListener extends CustomerListenerAdapter {
	
	private Level14State level;
	
	SmithListener(Level14State l) {
		level = l;
	}
	
	@Override
	public final void onCustomerArrived() {
		level.pendingReset = true;
	}
	
	@Override
	public final void onDealFinished() {
		level.pendingTradeCancel = true;
	}
	
}
