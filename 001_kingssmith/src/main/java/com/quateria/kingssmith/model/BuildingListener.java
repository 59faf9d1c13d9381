/*
 * Observer contract for a building's state. An implementer is told about resource gains, worker
 * count and per-worker state, level, population, capacity, speed, repairable products being added,
 * removed or changing status, a workstation's arrival and a reset. Each method is a one-way
 * notification with no return value.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;

public interface BuildingListener
{
	void addResource( RESOURCE resource, int qty );

	void setWorkerState( Treadmill worker, int index );

	void onBuildingArrived( Workstation ws );

	void setWorkers( int numWorkers );

	void setLevel( int level );

	void addProduct( RepairableProduct repairableProduct );

	void setPopulation( int population );

	void reset( );

	void setCapacity( int capacity );

	void removeProduct( RepairableProduct repairableProduct );

	/**
	 * The product is passed together with its new PRODUCT_STATUS, so the listener does not have to
	 * query the product for it.
	 */
	void setProductStatus( RepairableProduct product, PRODUCT_STATUS status );

	void setSpeed( float speed );

}
