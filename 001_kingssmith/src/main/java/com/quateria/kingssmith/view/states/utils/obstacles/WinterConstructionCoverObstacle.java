/*
 * Defines the winter construction cover obstacle and its texture. Math.round rounds halves up, so
 * its size is 213 by 111.
 */
package com.quateria.kingssmith.view.states.utils.obstacles;

public final class WinterConstructionCoverObstacle extends Obstacle {

	@Override
	protected final String getName() {
		return "winterConstructionCover";
	}

	@Override
	protected final String getImagePath() {
		return "/resources/textures/obstacles/construction3cover.png";
	}

	@Override
	protected final int getHeight() {
		return Math.round(110.5F);
	}

	@Override
	protected final int getWidth() {
		return Math.round(212.5F);
	}

}
