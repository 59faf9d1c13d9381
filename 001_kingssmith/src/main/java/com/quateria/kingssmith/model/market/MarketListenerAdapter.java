/*
 * No-op MarketListener; subclasses can override only onItemAdded and onPriceChanged, as the others
 * are final.
 */
package com.quateria.kingssmith.model.market;

public class MarketListenerAdapter implements MarketListener {

	public final void onMarketRefreshed() { }

	public void onItemAdded(MARKET_ITEM item) { }

	public final void onItemUpdated(MARKET_ITEM item) { }

	public void onPriceChanged(MARKET_ITEM item, int newPrice) { }

}
