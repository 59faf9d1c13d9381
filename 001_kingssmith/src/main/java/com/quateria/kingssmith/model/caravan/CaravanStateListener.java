/*
 * Trip events that CaravanSpawner relays without the Caravan; onArrive comes after the caravan has
 * left.
 */
package com.quateria.kingssmith.model.caravan;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public interface CaravanStateListener {

	void onUnitRemoved(RepairableProduct product, int order);
	void onStart2();
	void onWait();
	void onLeave();
	void onArrive();
	
}
