/*
 * Counting rule for broken golden swords: matches accepts a product only when it is a Sword, or a
 * subclass of it, and its status is GOLDEN. The ProductCountTracker base does the broken check and
 * the counting.
 */
package com.quateria.kingssmith.model.productfilter;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Sword;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public final class GoldenProductCounter extends ProductCountTracker {
	
	public GoldenProductCounter(final GameModel gameModel) {
		super(gameModel);
	}

	@Override
	protected final boolean matches(final RepairableProduct product) {
		if (product instanceof Sword) {
			if (product.getStatus() == PRODUCT_STATUS.GOLDEN) {
				return true;
			}
		}
		return false;
	}

}
