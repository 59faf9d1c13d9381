/*
 * Supplies a caller-named pool with explosion effects for bought products, built from
 * ParticleManager's product-bought mesh and bounded by a sphere.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ProductBoughtExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	ProductBoughtExplosionPool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 5 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Uses the same texture, blend factor and bounds as the product-sold pool; only the mesh
		// differs.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildProductBoughtExplosionMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
