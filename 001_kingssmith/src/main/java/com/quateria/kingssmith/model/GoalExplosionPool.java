/*
 * Supplies a caller-named pool with goal explosion effects built from ParticleManager's
 * goal-explosion mesh and the star texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class GoalExplosionPool extends ObjectPool
{
	private ParticleManager owner;


	GoalExplosionPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Unbuffered, like every pool here except those for leaves, sand, snow, summer and
		// resource tails.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildGoalExplosionMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
