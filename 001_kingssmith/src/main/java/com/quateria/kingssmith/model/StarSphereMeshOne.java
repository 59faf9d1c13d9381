package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class StarSphereMeshOne extends ObjectPool
{
	private ParticleManager owner;


	StarSphereMeshOne( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	/**
	 * Builds a starSphoop effect with a fresh sphere bound. Destination One adds it to the scene.
	 */
	public Object newInstance()
	{
		return owner.createName( owner.starSphoop,
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
