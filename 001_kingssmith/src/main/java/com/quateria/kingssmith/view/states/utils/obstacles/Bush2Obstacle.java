/*
 * Defines the Bush2 obstacle, a 150 by 78 texture that Obstacle loads into a non-pickable GuiImage
 * when it is constructed.
 */
package com.quateria.kingssmith.view.states.utils.obstacles;

public final class Bush2Obstacle extends Obstacle {

	@Override
	protected final int getWidth() {
		return 150;
	}

	@Override
	protected final int getHeight() {
		return 78;
	}

	@Override
	protected final String getImagePath() {
		return "/resources/textures/obstacles/bushnew2.png";
	}

	@Override
	protected final String getName() {
		return "Bush2";
	}

}
