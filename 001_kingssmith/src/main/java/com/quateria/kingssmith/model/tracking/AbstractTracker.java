/*
 * Base for product trackers that keeps the listener list and forwards each accepted product, with
 * its count, to every listener's setWorkerState.
 */
package com.quateria.kingssmith.model.tracking;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractTracker implements ProductTracker {
	private List listeners;
	
	public AbstractTracker() {
		super();
		listeners = new ArrayList();
	}
	
	public final void addListener(ProductTrackerListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Listeners are called in the order they were added; one added twice is called twice.
	 */
	protected final void notifyListeners(RepairableProduct product, int capacity) {
		Iterator it = listeners.iterator();
		while(it.hasNext()) {
			ProductTrackerListener listener = (ProductTrackerListener) it.next();
			listener.setWorkerState(product, capacity);
		}
	}
	
}
