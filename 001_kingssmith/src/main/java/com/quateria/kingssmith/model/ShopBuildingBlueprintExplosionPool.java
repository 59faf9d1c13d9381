/*
 * Supplies a caller-named pool with explosion effects for shop building blueprints, built from
 * ParticleManager's shop-building-blueprint mesh.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ShopBuildingBlueprintExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	ShopBuildingBlueprintExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// A fresh BoundingBox is passed for each effect, as in the shop product and upgrade pools.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildShopBuildingBlueprintMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
