/*
 * Supplies a caller-named pool with leaf particle effects built from ParticleManager's leaves mesh
 * and the leaf texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class LeavesParticlePool extends ObjectPool
{
	private ParticleManager owner;


	LeavesParticlePool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Uses the buffered builder with true as its last argument, as the sand, snow, summer and
		// resource-tail pools do.
		return ParticleManager.createBufferedCombustion( owner, ParticleManager.buildLeavesMesh( owner ),
			new BoundingBox( ), "/resources/textures/particles/leaf.png",
			DestinationFunction.OneMinusSourceColor, true );
	}
}
