/*
 * Mirrors building events in the level GUI. A worker state adds a WorkerSprite for the treadmill.
 * A product event finds that product's view and tears it down. A capacity change animates the
 * toolbar clock arrow.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.treadmill.Treadmill;
import com.quateria.kingssmith.view.product.ProductView;
import com.quateria.kingssmith.view.worker.WorkerSprite;

import java.util.Iterator;

final class ProductCartListener extends BuildingListenerAdapter {
	private LevelStateBase level;

	ProductCartListener(LevelStateBase level) {
		this.level = level;
	}

	@Override
	public final void setWorkerState(Treadmill treadmillCopy,
			int statusCopy) {
		WorkerSprite workerSprite = new WorkerSprite(treadmillCopy);
		this.level.gui.add(workerSprite.getNode());
	}

	@Override
	public final void addProduct(RepairableProduct repairableProduct) {
		ProductView product = null;
		Iterator it = this.level.productViews.iterator();

		// The scan never stops early, so if several views match the product, the last match is the
		// one removed.
		while (it.hasNext()) {
			ProductView statusCopy1;
			if ((statusCopy1 = (ProductView) it
					.next()).getStatus().equals(repairableProduct)) {
				product = statusCopy1;
			}
		}

		// With no match, the event is ignored.
		if (product != null) {
			this.level.gui.detach(product.getMainSprite());
			this.level.productViews.remove(product);
			this.level.stateManager.unwatchComponent(product);
		}
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void setCapacity(int capacity) {
		this.level.toolbar.animateClockArrow(capacity);
	}
}
