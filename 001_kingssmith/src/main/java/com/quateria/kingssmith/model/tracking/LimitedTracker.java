/*
 * Finishes repair for products whose status is listed, up to one fixed total shared by all
 * products.
 */
package com.quateria.kingssmith.model.tracking;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.List;

public final class LimitedTracker extends AbstractTracker {
	
	private List items;
	private int limit;
	private int count;
	
	public LimitedTracker(int limit) {
		super();
		this.limit = limit;
        count = 0;
	}

	public final void setItems(List items) {
		this.items = items;
	}
	
	public final void track(RepairableProduct product) {
		// setItems must come first. The count never drops, so with limit 2 a third match is
		// ignored.
		boolean allowed = count < limit && items.contains(product.getStatus());
		if(allowed) {
			count++;
			product.finishRepair();
			notifyListeners(product, count);
		}
	}
	
}
