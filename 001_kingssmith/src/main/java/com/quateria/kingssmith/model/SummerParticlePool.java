/*
 * Supplies a caller-named pool with summer particle effects built from ParticleManager's summer
 * mesh and the summerparticle texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class SummerParticlePool extends ObjectPool
{
	private ParticleManager owner;


	SummerParticlePool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Buffered like the leaves, sand and snow pools, with the same OneMinusSourceColor
		// blending.
		return ParticleManager.createBufferedCombustion( owner, ParticleManager.buildSummerMesh( owner ),
			new BoundingBox( ), "/resources/textures/particles/summerparticle.png",
			DestinationFunction.OneMinusSourceColor, true );
	}
}
