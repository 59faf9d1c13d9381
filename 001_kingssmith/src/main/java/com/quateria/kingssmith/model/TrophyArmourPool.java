/*
 * Supplies a caller-named pool with trophy-armour effects built from ParticleManager's
 * trophy-armour mesh, a bounding box and the star texture.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class TrophyArmourPool extends ObjectPool
{
	private ParticleManager owner;


	TrophyArmourPool( ParticleManager owner, String mainName, int startSetting )
	{
		// Passes 1 to ObjectPool, as the three other trophy pools do.
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildTrophyArmourMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
