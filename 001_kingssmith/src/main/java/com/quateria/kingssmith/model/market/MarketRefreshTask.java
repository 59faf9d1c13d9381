/*
 * Callback for Market's refresh timer that ends a sale. It restores the price saved by
 * MarketPriceTask, so the two tasks alternate.
 */
package com.quateria.kingssmith.model.market;

import she.utils.scriptEvents.Callback;

import java.util.Iterator;

final class MarketRefreshTask implements Callback {
	
	private Market market;
	
	MarketRefreshTask(Market market) {
		this.market = market;
	}
	
	public final void call() {
		// schedule the next discount after a random delay and restore the price
		market.priceTimer.setDuration(market.randomPrice());
		market.priceTimer.setActive(true);
		market.selectedItem.setPrice(market.price);
		market.notifyPriceChanged(market.selectedItem, market.selectedItem.getPrice());

		Iterator it = market.listeners.iterator();
		while(it.hasNext()) {
			MarketListener listener = (MarketListener) it.next();
			listener.onMarketRefreshed();
		}
	}
	
}
