/*
 * Supplies a caller-named pool with resource-tail effects built from ParticleManager's
 * resource-tail mesh inside a bounding box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class ResourceTailPool extends ObjectPool
{
	private ParticleManager owner;


	ResourceTailPool( ParticleManager owner, String mainName,
		int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// The only buffered effect here that uses the star texture with a destination factor of
		// One.
		return ParticleManager.createBufferedCombustion( owner, ParticleManager.buildResourceTailMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One, true );
	}
}
