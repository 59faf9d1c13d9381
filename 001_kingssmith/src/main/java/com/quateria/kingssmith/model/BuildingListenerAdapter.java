/*
 * Gives every BuildingListener method an empty body, so a subclass overrides only the
 * notifications it needs and the rest are silently ignored.
 */
package com.quateria.kingssmith.model;

import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.treadmill.Treadmill;

/**
 * Empty implementation of {@link BuildingListener}.
 */
public class BuildingListenerAdapter
	implements BuildingListener
{
	public void setWorkers( int numWorkers )
	{
	}


	public void setLevel( int level )
	{
	}


	public void addResource( RESOURCE resource, int qty )
	{
	}


	public void setWorkerState( Treadmill worker, int index )
	{
	}


	/**
	 * Declared final, so subclasses cannot react to this notification; removeProduct and
	 * setProductStatus are locked the same way, while the other nine methods stay overridable.
	 */
	public final void onBuildingArrived( Workstation ws )
	{
	}


	public void addProduct( RepairableProduct repairableProduct )
	{
	}


	public void setPopulation( int population )
	{
	}


	public void reset( )
	{
	}


	public void setCapacity( int capacity )
	{
	}


	public final void removeProduct( RepairableProduct repairableProduct )
	{
	}


	public final void setProductStatus( RepairableProduct product,
		PRODUCT_STATUS status )
	{

	}


	public void setSpeed( float speed )
	{
	}
}
