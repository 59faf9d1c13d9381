/*
 * Counting rule for broken enchanted knight plates: matches accepts a product only when it is a
 * KnightPlate, or a subclass of it, and its status is ENCHANTED. The ProductCountTracker base does
 * the broken check and the counting.
 */
package com.quateria.kingssmith.model.productfilter;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KnightPlate;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public final class EnchantedProductCounter extends ProductCountTracker {
	
	public EnchantedProductCounter(final GameModel gameModel) {
		super(gameModel);
	}

	@Override
	protected final boolean matches(final RepairableProduct product) {
		if (product instanceof KnightPlate) {
			if (product.getStatus() == PRODUCT_STATUS.ENCHANTED) {
				return true;
			}
		}
		return false;
	}

}
