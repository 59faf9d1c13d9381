package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class StarShootSphereMesh extends ObjectPool
{
	private ParticleManager owner;


	StarShootSphereMesh( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 5 );
		this.owner = owner;
	}


	/**
	 * Builds a starShoot effect with its own sphere bound, added onto the scene with destination
	 * One.
	 */
	public Object newInstance()
	{
		return owner.createName( owner.starShoot,
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
