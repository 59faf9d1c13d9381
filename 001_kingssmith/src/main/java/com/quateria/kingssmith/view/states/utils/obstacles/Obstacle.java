/*
 * Builds each obstacle's non-pickable image in the constructor from the subclass's name, size and
 * path. The abstract getters therefore run before subclass fields are set, so they must return
 * constants.
 */
package com.quateria.kingssmith.view.states.utils.obstacles;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

public abstract class Obstacle implements ObstacleView {

	private GuiImage image;
	
	public Obstacle() {
		image = new GuiImage("ObstacleImage_" + getName());
		image.setSize(getWidth(), getHeight());
		image.addTexture("", getImagePath());
		image.setPickable(false);
	}
	
	@Override
	public final GuiElement getView() {
		return image;
	}

	protected abstract int getWidth();
	protected abstract int getHeight();
	protected abstract String getImagePath();
	protected abstract String getName();
}
