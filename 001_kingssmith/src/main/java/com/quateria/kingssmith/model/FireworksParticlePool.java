/*
 * Supplies a caller-named pool with firework effects built from ParticleManager's fireworks mesh
 * and bounded by a sphere.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class FireworksParticlePool extends ObjectPool
{
	private ParticleManager owner;


	FireworksParticlePool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 10 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Each effect gets its own new BoundingSphere, so no two effects share a bounding volume.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildFireworksMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
