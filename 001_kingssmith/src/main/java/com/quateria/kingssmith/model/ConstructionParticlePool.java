/*
 * Supplies a caller-named pool with construction particle effects, each bounded by a box and drawn
 * with the particle4 texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ConstructionParticlePool extends ObjectPool
{
	private ParticleManager owner;


	ConstructionParticlePool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 3 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// OneMinusSourceColor dims the background by the effect's own color instead of keeping it
		// at full strength.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildConstructionMesh( owner ),
			new BoundingBox( ), "/resources/textures/particles/particle4.png",
			DestinationFunction.OneMinusSourceColor );
	}
}
