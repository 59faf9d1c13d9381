/*
 * Product station without a work script: start does nothing, and an attached treadmill is marked
 * inactive but running right away.
 */
package com.quateria.kingssmith.model.sprite;

import com.quateria.kingssmith.model.paths.PathRegistry;
import com.quateria.kingssmith.model.treadmill.Treadmill;

public final class Showcase extends ProductSprite {

	private PathRegistry display = new PathRegistry();
	
	@Override
	public final void start() {}

	@Override
	public final void attachTreadmill(Treadmill treadmill) {
		super.attachTreadmill(treadmill);
		treadmill.setActive(false);
		treadmill.setRunning(true);
	}

	public final PathRegistry randomJitter() {
		return display;
	}

}
