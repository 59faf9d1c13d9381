package com.quateria.kingssmith.model.market;

import com.quateria.kingssmith.exception.AgricolaException;

import she.utils.NamedList;
import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

import java.util.Iterator;
import java.util.List;

/**
 * The market is responsible for holding the price of {@link MARKET_ITEM}s. 
 * Also it allows the price for a particular item to be updated if the market 
 * has been notified of a change.
 * 
 * <p>
 * The Market notifies registered listeners of changes
 * </p>
 */
public final class Market {

	/**
	 * Package-private so the timer tasks can read and change them.
	 */
	List listeners;
	List items;
	int price;
	MARKET_ITEM selectedItem;
	DelayTimer priceTimer;
	DelayTimer refreshTimer;
	
	private float interval = 20f;
	private int highBound;
	private int lowBound;

	/**
	 * Constructs a default Market with no items.
	 */
	public Market() {
		items = new NamedList(
				"Market-items", 4);
		listeners = new NamedList(
				"Market-listeners", 50);
		
		// Both single-shot timers start inactive. start arms the price timer, and each task arms
		// the other, so discounts and restores alternate.
		priceTimer = new DelayTimer();
		priceTimer.setOneShot(true);
		priceTimer.setActive(false);
		priceTimer.addCallback(new MarketPriceTask(this));
		
		refreshTimer = new DelayTimer(interval);
		refreshTimer.setOneShot(true);
		refreshTimer.setActive(false);
		refreshTimer.addCallback(new MarketRefreshTask(this));
	}

	/**
	 * Adds the given MarketListener to the Market
	 */
	public final void addListener(MarketListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Notifies all listeners registered to the Market that the price has 
	 * changed.
	 */
	final void notifyPriceChanged(MARKET_ITEM item, int newPrice) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			MarketListener listener = (MarketListener) it.next();
			listener.onPriceChanged(item, newPrice);
		}
	}
	
	/**
	 * Notifies all listeners registered to the Market that an item has been
	 * added.
	 */
	private void notifyItemAdded(MARKET_ITEM item) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			MarketListener listener = (MarketListener) it.next();
			listener.onItemAdded(item);
		}
	}
	
	/**
	 * Call after adding items; the first discount comes after a random delay.
	 */
	public final void start() {
		priceTimer.setDuration(randomPrice());
		priceTimer.setActive(true);
	}
	
	public final void addItem(MARKET_ITEM item) {
		if(items.contains(item)) {
			throw new AgricolaException("Given MARKET_ITEM is already in "
					+ "Market. Given MARKET_ITEM: " + item.toString());
		}
		// Listeners get the price before the item is in items, so onPriceChanged can see an item
		// not yet listed.
		notifyPriceChanged(item, item.getPrice());
		items.add(item);
		notifyItemAdded(item);
	}

	/**
	 * Uniform over lowBound to highBound inclusive. After both setters run this gives 90 to 120;
	 * if neither ran, both are 0 and the delay is always 0.
	 */
	final int randomPrice() {
		return RandomSource.random.nextInt(highBound - lowBound + 1) + lowBound;
	}

	/**
	 * Restores the stored price of the currently selected item.
	 */
	public final void restorePrice() {
		// Does nothing before the first discount.
		if(selectedItem != null) {
			selectedItem.setPrice(price);
		}
	}
	
	public final void setLowBound(int lowBound) {
		this.lowBound = lowBound;
	}
	
	public final void setHighBound(int highBound) {
		this.highBound = highBound;
	}
	
	/**
	 * Both timers advance by the same amount and only through this call.
	 */
	public final void setTickRate(float interval) {
		refreshTimer.update(interval);
		priceTimer.update(interval);
	}
	
}
