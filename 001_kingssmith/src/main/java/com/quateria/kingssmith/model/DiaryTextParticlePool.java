/*
 * Supplies a caller-named pool with particle effects for diary text, built from ParticleManager's
 * diary-text mesh inside a bounding box.
 */
package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState;

import she.utils.pool.ObjectPool;

final class DiaryTextParticlePool extends ObjectPool {

	private ParticleManager owner;

	DiaryTextParticlePool(ParticleManager manager, String id, int size) {
		super(id, 1);
		this.owner = manager;
	}

	@Override
    public final Object newInstance() {
		// Each call builds a new diary-text mesh and a new bounding box for the effect.
		return ParticleManager.createUnbufferedCombustion(owner,
				ParticleManager.buildDiaryTextMesh(owner), new BoundingBox(),
				"/resources/textures/mariostar.jpg",
				BlendState.DestinationFunction.One);
	}
}
