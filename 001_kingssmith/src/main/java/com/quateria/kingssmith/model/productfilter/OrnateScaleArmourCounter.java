/*
 * Counting rule for broken ornate scale armour: matches accepts a product only when it is a
 * ScaleArmour, or a subclass of it, and its status is ORNATE. The ProductCountTracker base handles
 * the broken check and the tally.
 */
package com.quateria.kingssmith.model.productfilter;

import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.ScaleArmour;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public final class OrnateScaleArmourCounter extends ProductCountTracker {
	
	public OrnateScaleArmourCounter(final GameModel gameModel) {
		super(gameModel);
	}

	@Override
	protected final boolean matches(final RepairableProduct product) {
		if (product instanceof ScaleArmour) {
			if (product.getStatus() == PRODUCT_STATUS.ORNATE) {
				return true;
			}
		}
		return false;
	}

}
