/*
 * Supplies a caller-named pool with cursor particle effects built from ParticleManager's cursor
 * mesh.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingSphere;
import com.jme.scene.state.BlendState.DestinationFunction;

import she.utils.pool.ObjectPool;

final class CursorParticlePool extends ObjectPool
{
	private ParticleManager owner;


	CursorParticlePool( ParticleManager owner, String mainName, int startSetting )
	{
		// The second argument passed to ObjectPool here is 1; the other pools pass values from 1
		// to 10.
		super( mainName, 1 );
		this.owner = owner;
	}


	public Object newInstance()
	{
		return ParticleManager.createUnbufferedCombustion( owner, ParticleManager.buildCursorMesh( owner ),
			new BoundingSphere( ), "/resources/textures/mariostar.jpg",
			DestinationFunction.One );
	}
}
