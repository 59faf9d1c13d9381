package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class StarBoxTrailEmitter extends ObjectPool
{
	private ParticleManager owner;


	StarBoxTrailEmitter( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	/**
	 * Goes through createParticleEmitterName, unlike the plain star pools, using the powerUp
	 * template and additive blending.
	 */
	public Object newInstance()
	{
		return owner.createParticleEmitterName( owner.powerUp,
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One, true );
	}
}
