/*
 * Callbacks that Caravan and its script events deliver during a trip.
 */
package com.quateria.kingssmith.model.caravan;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public interface CaravanEventListener {

	public void onUnitAdded(final RepairableProduct product);
	/**
	 * order receives the price given to removeUnit.
	 */
	public void onUnitRemoved(final RepairableProduct product, final int order);
	
	public void onPositionChanged(final float x, final float y);
	
	public void onStart(final Caravan c);
	public void onWait(final Caravan caravan);
	public void onLeave(final Caravan caravan);
	/**
	 * CaravanLeftHandler calls this after the units are cleared.
	 */
	public void onArrive(final Caravan caravan);
	
}
