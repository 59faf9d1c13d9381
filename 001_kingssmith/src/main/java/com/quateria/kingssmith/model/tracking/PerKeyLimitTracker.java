/*
 * Finishes repair for products under a separate limit per market item and status, looked up as
 * market item to status to Integer in the limits map. Counts use the same nested shape and only
 * grow. Items or statuses without a limit are never finished.
 */
package com.quateria.kingssmith.model.tracking;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.HashMap;
import java.util.Map;

public final class PerKeyLimitTracker extends AbstractTracker {
	
	private Map limits;
	private Map counts;
	
	public PerKeyLimitTracker() {
		super();
		counts = new HashMap();
	}
	
	/**
	 * setLimits must be called before the first track.
	 */
	public final void track(RepairableProduct product) {
		boolean allowed = false;
		if(limits.containsKey(product.getMarketItem())) {
			Map sublimit = (Map)limits.get(product.getMarketItem());
			if(sublimit.containsKey(product.getStatus())) {
				Integer limit = (Integer)sublimit.get(product.getStatus());
				int count = countOf(product);
				allowed = count < limit.intValue();
			}
		}
		if(allowed) {
			int count = countOf(product);
			if(!counts.containsKey(product.getMarketItem())) {
				counts.put(product.getMarketItem(), new HashMap());
			}
			Map countMap = (Map)counts.get(product.getMarketItem());
			// With a limit of 2, the first two matches get counts 1 and 2 and the third is
			// ignored.
			countMap.put(product.getStatus(), Integer.valueOf(count + 1));
			product.finishRepair();
			notifyListeners(product, count + 1);
		}
	}
	
	public final void setLimits(Map limits) {
		this.limits = limits;
	}
	
	private int countOf(RepairableProduct product) {
		int result = 0;
		if(counts.containsKey(product.getMarketItem())) {
			Map countMap = (Map)counts.get(product.getMarketItem());
			if(countMap.containsKey(product.getStatus())) {
				result = ((Integer)countMap.get(product.getStatus())).intValue();
			} else {
				result = 0;
			}
		} else {
			result = 0;
		}
		return result;
	}
	
}
