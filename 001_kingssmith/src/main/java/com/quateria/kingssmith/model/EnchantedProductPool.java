/*
 * Supplies a caller-named pool with effects for enchanted products, built from ParticleManager's
 * enchanted-product mesh, a bounding box and the star texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class EnchantedProductPool extends ObjectPool
{
	private ParticleManager owner;


	EnchantedProductPool( ParticleManager owner, String mainName, int startSetting )
	{
		// Passes 10 to ObjectPool, tied with the fireworks pool as the largest value among these
		// pools.
		super( mainName, 10 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildEnchantedProductMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
