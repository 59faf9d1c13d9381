/*
 * Supplies a caller-named pool with price-change explosion effects, built from ParticleManager's
 * price-change mesh inside a bounding box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class PriceChangeExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	PriceChangeExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 5 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Builds a fresh mesh on every call; this class keeps no instance of its own.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildPriceChangeExplosionMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
