/*
 * Progress goal that counts each reported product whose status is anything but RUSTY, with the
 * tracker base built for a target of 50 matches.
 */
package com.quateria.kingssmith.model.progress;

import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class NonRustyProgress extends ProgressTracker {

	public NonRustyProgress(final ProductTracker source, final int target) {
		super(source, 50);
	}
	
	@Override
	protected final boolean matches(final RepairableProduct rp) {
		if (rp.getStatus() != PRODUCT_STATUS.RUSTY) {
			return true;
		}
		return false;
	}

}
