/*
 * Supplies a caller-named pool with trophy-leggings effects built from ParticleManager's
 * trophy-leggings mesh inside a bounding box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class TrophyLeggingsPool extends ObjectPool
{
	private ParticleManager owner;


	TrophyLeggingsPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Destination factor One keeps the background at full strength under the effect.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildTrophyLeggingsMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
