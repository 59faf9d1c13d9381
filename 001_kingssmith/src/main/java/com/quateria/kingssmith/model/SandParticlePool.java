/*
 * Supplies a caller-named pool with sand particle effects that use the particle4 texture and a
 * bounding box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class SandParticlePool extends ObjectPool
{
	private ParticleManager owner;


	SandParticlePool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Uses the same texture, blend factor and buffered builder as the snow pool; only the mesh
		// differs.
		return ParticleManager.createBufferedCombustion( owner, ParticleManager.buildSandMesh( owner ),
			new BoundingBox( ), "/resources/textures/particles/particle4.png",
			DestinationFunction.OneMinusSourceColor, true );
	}
}
