/*
 * Defines the Bush4 obstacle, a 75 by 39 texture that is half the Bush1 size, loaded by Obstacle's
 * constructor.
 */
package com.quateria.kingssmith.view.states.utils.obstacles;

public final class Bush4Obstacle extends Obstacle {

	@Override
	protected final int getWidth() {
		return 75;
	}

	@Override
	protected final int getHeight() {
		return 39;
	}

	@Override
	protected final String getImagePath() {
		return "/resources/textures/obstacles/bushnew4.png";
	}

	@Override
	protected final String getName() {
		return "Bush4";
	}

}
