/*
 * Supplies a caller-named pool with effects built from ParticleManager's buy-worker explosion
 * mesh.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class BuyWorkerExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	BuyWorkerExplosionPool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 3 );
		// Kept for newInstance, which passes it to each static builder of ParticleManager that it
		// calls.
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildBuyWorkerExplosionMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
