/*
 * Supplies a caller-named pool with explosion effects for shop product blueprints, built from
 * ParticleManager's shop-product-blueprint mesh.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ShopProductBlueprintExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	ShopProductBlueprintExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Differs from the shop-building pool only in the mesh builder it calls.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildShopProductBlueprintMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
