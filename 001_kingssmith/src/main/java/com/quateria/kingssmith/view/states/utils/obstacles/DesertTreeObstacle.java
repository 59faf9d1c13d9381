/*
 * Defines the desert tree obstacle and its texture, sized 378 by 214.
 */
package com.quateria.kingssmith.view.states.utils.obstacles;

public final class DesertTreeObstacle extends Obstacle {

	@Override
	protected final int getWidth() {
		// 720 / 1280f gives 0.5625, and times 672 that is exactly 378.0, which rounds to 378.
		return Math.round((float)((float)(720 / 1280f) * 672f));
	}

	@Override
	protected final int getHeight() {
		return Math.round(213.75F);
	}

	@Override
	protected final String getImagePath() {
		return "/resources/textures/obstacles/treedesert.png";
	}

	@Override
	protected final String getName() {
		return "DesertTree";
	}

}
