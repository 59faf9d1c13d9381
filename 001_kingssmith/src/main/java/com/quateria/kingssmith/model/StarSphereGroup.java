package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class StarSphereGroup extends ObjectPool
{
	private ParticleManager owner;


	StarSphereGroup( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 4 );
		this.owner = owner;
	}


	/**
	 * Each call builds a new starSphere effect with its own sphere bound, blended additively
	 * through destination One.
	 */
	public Object newInstance()
	{
		return owner.createName( owner.starSphere,
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
