package com.quateria.kingssmith.model;

import com.jme.bounding.BoundingBox;
import com.jme.scene.state.BlendState;

import she.utils.loading.LoadTask;

final class StarTextureTask extends LoadTask {

	private ParticleManager owner;

	StarTextureTask(ParticleManager manager, String id, int size) {
		super(id, 1);
		this.owner = manager;
	}

	/**
	 * Builds the star texture through the owning manager, blending with a destination factor of
	 * One.
	 */
	@Override
    public final Object createTexture() {
		return ParticleManager.access$100(owner,
				ParticleManager.access$1600(owner), new BoundingBox(),
				"/resources/textures/mariostar.jpg",
				BlendState.DestinationFunction.One);
	}
}
