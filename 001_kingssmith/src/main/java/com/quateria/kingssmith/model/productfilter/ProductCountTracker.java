/*
 * Each setPopulation call recounts which of the model's broken products the subclass's matches
 * test accepts. The count goes to every CountListener first and is then compared with the
 * threshold. Rising to the threshold completes the goal, and falling back below it clears
 * completion again, so the goal can toggle.
 */
package com.quateria.kingssmith.model.productfilter;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.goal.AbstractGoal;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Goal that is met once enough broken products of the model match.
 */
public abstract class ProductCountTracker extends AbstractGoal {

	/** Source model. */
	private GameModel source;
	
	/** The amount required. */
	private int threshold = 1;
	
	private List listeners2 = new ArrayList();
	
	/**
	 * Sets up a new ProductCountTracker.
	 * @param gameModel Model whose products are counted
	 */
	public ProductCountTracker(GameModel gameModel) {
		source = gameModel;
	}
	
	protected abstract boolean matches(final RepairableProduct product);
	
	public final void addCountListener(CountListener listener) {
		listeners2.add(listener);
	}
	
	public final void setThreshold(final int newVal) {
		threshold = newVal;
	}
	
	public final int getThreshold() {
		return threshold;
	}
	
	@Override
	public final void setPopulation(final int val) {
		int count = 0;
		final List products = source.getProducts();
		final int pCount = products.size();
		
		for (int p = 0; p < pCount; p++) {
			// Every entry in the model's product list must be a RepairableProduct, or this cast
			// throws ClassCastException.
			final RepairableProduct currentP = (RepairableProduct)products.get(p);
			if (currentP.isBroken()) {
				if (matches(currentP)) {
					count++;
				}
			}
		}
		
		// Listeners hear the count on every call, even when it has not changed.
		final Iterator iterator2 = listeners2.iterator();
		CountListener next2;
		while (iterator2.hasNext()) {
			next2 = (CountListener)iterator2.next();
			next2.onCountChanged(count);
		}
		
		// Example: with a threshold of 3, two broken matching products give a count of 2, so the
		// goal is not met. A third makes the count 3 and completes the goal once.
		final boolean conditionMet = (count >= threshold);
		if (conditionMet) {
			if (!completed) {
				completed = true;
				notifyListeners(false);
			}
		} else {
			if (completed) {
				completed = false;
				notifyProgress();
			}
		}
	}
	
}
