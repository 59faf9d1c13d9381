/*
 * Supplies a caller-named pool with explosion effects for sold products, built from
 * ParticleManager's product-sold mesh.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ProductSoldExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	ProductSoldExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		// Passes 5 to ObjectPool, as the product-bought, price-change and building-finished pools
		// do.
		super( mainName, 5 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildProductSoldExplosionMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
