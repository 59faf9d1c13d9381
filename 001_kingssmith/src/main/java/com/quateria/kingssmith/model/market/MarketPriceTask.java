/*
 * Callback for Market's price timer that puts one random item on sale. It arms the refresh timer,
 * saves the item's price in the market, cuts the price, and notifies listeners of the price change
 * and then of the updated item.
 */
package com.quateria.kingssmith.model.market;

import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;

import she.utils.RandomSource;
import she.utils.scriptEvents.Callback;

import java.util.Iterator;

final class MarketPriceTask implements Callback {
	
	private Market market;
	
	MarketPriceTask(Market market) {
		this.market = market;
	}
	
	public final void call() {
		market.refreshTimer.setActive(true);
		// select a new item in the market to refresh
		int index = 0;
		// Throws if the market has no items, as nextInt needs a positive bound.
		index = RandomSource.random.nextInt(market.items.size());
		market.selectedItem = (MARKET_ITEM) market.items.get(index);
		market.price = market.selectedItem.getPrice();
		
		// discount the price, more with the player's sale upgrades
		PlayerData data = PlayerManager.getInstance().getPlayer();
		// Upgrade 2 wins over upgrade 1, so a price of 20 becomes 10, 8 or 6.
		float percentage = .5f;
		if(data.isSaleUpgrade1()) {
			percentage = .4f;
		}
		if(data.isSaleUpgrade2()) {
			percentage = .3f;
		}
		market.selectedItem.setPrice(Math.round(market.price * percentage));
		market.notifyPriceChanged(market.selectedItem, 
				market.selectedItem.getPrice());

		Iterator it = market.listeners.iterator();
		while(it.hasNext()) {
			MarketListener listener = (MarketListener) it.next();
			listener.onItemUpdated(market.selectedItem);
		}
	}
	
}
