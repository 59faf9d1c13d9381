/*
 * Exposes game values for a heads-up display by reading them from GameModel on each call, so
 * nothing is cached. Speed and day time are rounded to ints, each resource getter forwards one
 * RESOURCE, and total weight is summed over the current products. The constructor registers the
 * instance as a building listener on the game. Of the listener callbacks, only reset has an
 * effect: it sets the finished flag that isFinished reports.
 */
package com.quateria.kingssmith.model.display;

import com.quateria.kingssmith.model.BuildingListener;
import com.quateria.kingssmith.model.GameModel;
import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;

import java.util.Iterator;

public final class HudStatus implements BuildingListener {
	private final GameModel game;
	private boolean finished;
	
	public HudStatus(final GameModel game) {
		this.game = game;
		this.game.addListener(this);
		this.finished = false;
	}
	
	public final int getRoundedSpeed() {
		// Math.round rounds half up, so 2.5 becomes 3 and 2.4 becomes 2.
		return Math.round(game.getSpeed());
	}

	public final int getRoundedDayTime() {
        return Math.round(game.getDayTime());
    }
	
	public final int getTotalWeight() {
		int weight = 0;
		Iterator it = game.getProducts().iterator();
		RepairableProduct product;
		while(it.hasNext()) {
			// Each product must be a RepairableProduct or the cast throws; an empty product list
			// gives 0.
			product = (RepairableProduct)it.next();
			weight += product.getMinValue();
		}
		return weight;
	}

	public final int getUnitCount() {
		return game.getMoney();
	}
	
	public final int getIron() {
		return game.getResource(RESOURCE.IRON);
	}
	
	public final int getGold() {
		return game.getResource(RESOURCE.GOLD);
	}
	
	public final int getGems() {
		return game.getResource(RESOURCE.GEMS);
	}
	
	public final int getDust() {
		return game.getResource(RESOURCE.DUST);
	}
	
	public final boolean isFinished() {
		return this.finished;
	}
	
	public final void setLevel(final int level) {
	}

	public final void setPopulation(final int nbComrades) {
	}

	public final void addProduct(RepairableProduct product) {
	}

	public final void removeProduct(RepairableProduct product) {
	}
	
	public final void addResource(RESOURCE res, int amt) {
	}

	public final void onBuildingArrived(Workstation building) {
	}

	public final void setWorkerState(Treadmill worker, int capacity) {
	}

	public final void reset() {
		this.finished = true;
	}

	public final void setCapacity(int capacity) {
	}

	public final void setProductStatus(RepairableProduct product,
			IProduct.PRODUCT_STATUS status) {
	}

	public final void setSpeed(float speed) {
	}

	public final void setWorkers(int nbWorkers) {
	}
	
}
