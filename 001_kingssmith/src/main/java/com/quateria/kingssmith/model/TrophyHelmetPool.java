/*
 * Supplies a caller-named pool with trophy-helmet effects built from ParticleManager's
 * trophy-helmet mesh.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class TrophyHelmetPool extends ObjectPool
{
	private ParticleManager owner;


	TrophyHelmetPool( ParticleManager owner, String mainName, int startSetting )
	{
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		// Apart from the mesh builder, this is built exactly like the armour, leggings and sword
		// trophy effects.
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildTrophyHelmetMesh( owner ),
			new BoundingBox( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
