/*
 * Supplies a caller-named pool with marker-tail effects built from ParticleManager's marker-tail
 * mesh, a bounding sphere and the star texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class MarkerTailPool extends ObjectPool
{
	private ParticleManager owner;


	MarkerTailPool( ParticleManager owner, String mainName, int startSetting )
	{
		// Passes 4 to ObjectPool, the only pool here that does so.
		super( mainName, 4 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildMarkerTailMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
