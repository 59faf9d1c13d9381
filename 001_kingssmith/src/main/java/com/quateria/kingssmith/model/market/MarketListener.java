package com.quateria.kingssmith.model.market;

public abstract interface MarketListener {
	
	/**
	 * Called when the market has been refreshed
	 */
	public abstract void onMarketRefreshed();
	
	/**
	 * Called when a new item has been added
	 */
	public abstract void onItemAdded(final MARKET_ITEM item);
	
	/**
	 * Called when a single price has been refreshed
	 */
	public abstract void onItemUpdated(final MARKET_ITEM item);
	
	/**
	 * Also sent for each item as it is added, before onItemAdded.
	 */
	public abstract void onPriceChanged(final MARKET_ITEM item, 
			final int newPrice);
	
}
