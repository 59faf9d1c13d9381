/*
 * Supplies a caller-named pool with sale explosion effects built from ParticleManager's
 * sale-explosion mesh and bounded by a sphere.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class SaleExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	SaleExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// The background behind the effect keeps full strength because the destination factor is
		// One.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildSaleExplosionMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
