/*
 * Supplies a caller-named pool with final-summary explosion effects, each in a BoundingBox and
 * blended with a destination factor of One.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class FinalSummaryExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	FinalSummaryExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		// Passes 7 to ObjectPool, a value that no other pool here uses.
		super( mainName, 7 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildFinalSummaryExplosionMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
