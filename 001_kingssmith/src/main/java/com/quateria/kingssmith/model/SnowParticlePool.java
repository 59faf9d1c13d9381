/*
 * Supplies a caller-named pool with snow particle effects that use the particle4 texture, a
 * bounding box and buffered creation.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class SnowParticlePool extends ObjectPool
{
	private ParticleManager owner;


	SnowParticlePool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// OneMinusSourceColor scales what lies behind the effect by the inverse of the effect's
		// color.
		return ParticleManager.createBufferedCombustion( owner, ParticleManager.buildSnowMesh( owner ),
			new BoundingBox( ), "/resources/textures/particles/particle4.png",
			DestinationFunction.OneMinusSourceColor, true );
	}
}
