/*
 * Supplies a caller-named pool with explosion effects built from ParticleManager's
 * building-finished mesh, a bounding sphere and the star texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class BuildingFinishedExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	BuildingFinishedExplosionPool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 5 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Destination factor One keeps the background at full strength beneath the effect.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildBuildingFinishedExplosionMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
