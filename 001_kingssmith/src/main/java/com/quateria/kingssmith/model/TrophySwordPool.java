/*
 * Supplies a caller-named pool with trophy-sword effects built from ParticleManager's trophy-sword
 * mesh and bounded by a box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class TrophySwordPool extends ObjectPool
{
	private ParticleManager owner;


	TrophySwordPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Each call asks ParticleManager for an effect with the sword mesh it has just built.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildTrophySwordMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
