/*
 * Decides whether to finish a product's repair and reports accepted products to its listeners.
 */
package com.quateria.kingssmith.model.tracking;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public interface ProductTracker {
	void track(RepairableProduct product);
	void addListener(ProductTrackerListener listener);
}
