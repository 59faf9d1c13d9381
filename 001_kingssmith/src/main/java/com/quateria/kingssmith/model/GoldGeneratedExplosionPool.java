/*
 * Supplies a caller-named pool with explosion effects for generated gold, built from
 * ParticleManager's gold-generated mesh inside a bounding box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class GoldGeneratedExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	GoldGeneratedExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 3 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// The mesh is built first, then handed to createUnbufferedCombustion with the bounds,
		// texture and blend factor.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildGoldGeneratedExplosionMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
