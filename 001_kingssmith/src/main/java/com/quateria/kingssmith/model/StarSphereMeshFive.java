package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class StarSphereMeshFive extends ObjectPool
{
	private ParticleManager owner;


	StarSphereMeshFive( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 5 );
		this.owner = owner;
	}


	/**
	 * Builds a starShootee effect. Every call gets its own sphere bound and additive destination
	 * One blending.
	 */
	public Object newInstance()
	{
		return owner.createName( owner.starShootee,
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
