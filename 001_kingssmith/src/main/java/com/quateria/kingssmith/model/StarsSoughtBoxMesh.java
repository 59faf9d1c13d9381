package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class StarsSoughtBoxMesh extends ObjectPool
{
	private ParticleManager owner;


	StarsSoughtBoxMesh( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	/**
	 * Builds a starsSought effect with a fresh box bound, blended additively with destination One.
	 */
	public Object newInstance()
	{
		return owner.createName( owner.starsSought,
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
