/*
 * Supplies a caller-named pool with shop upgrade explosion effects built from ParticleManager's
 * shop-upgrade mesh and the star texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ShopUpgradeExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	ShopUpgradeExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// The owner goes both to the mesh builder and to createUnbufferedCombustion itself.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildShopUpgradeMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
