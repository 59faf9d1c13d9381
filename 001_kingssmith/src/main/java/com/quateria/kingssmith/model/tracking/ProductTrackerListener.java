/*
 * Told of each product a tracker accepts, with its running count.
 */
package com.quateria.kingssmith.model.tracking;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public interface ProductTrackerListener {
	void setWorkerState(RepairableProduct product, int capacity);
}
