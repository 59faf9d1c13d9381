/*
 * Building view for a Foundry. It is built like the Enchanter view, but the sprite anchor is at x
 * = 50 rather than -50 and it uses its own sheet and icon. setupImage reads idleX and idleY (150 x
 * 124), so setupPositions must run before it.
 */
package com.quateria.kingssmith.view.building;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Foundry;

import she.jME.simpleGUI.widgets.GuiImage;

public final class FoundryView extends BuildingView {
	
	public FoundryView(Foundry foundry) {
		this(foundry, false);
	}
	
	public FoundryView(Foundry foundry, boolean winter) {
		super(foundry, winter);
		foundry.setPosition(new Vector3f(0, -50, 0));
		foundry.setAnchor(new Vector3f(50, -50, 0));
	}

	@Override
	protected final void setupPositions() {
		idleX = 150;
		idleY = 124;
		workingX = 150;
		workingY = 124;
	}
	
	@Override
	protected final void setupImage() {
		animatedImage = new GuiImage("FoundryButton");
		animatedImage.setSize(idleX, idleY);
		animatedImage.setPosition(0, 0, 0);
		// The idle frame and the working animation share the sheet picked by the winter flag.
		animatedImage.addFrame("idle", getAnimationPath(winter), 2, 3, 1, 0);
		animatedImage.addAnimation("working", getAnimationPath(winter), 2, 3, 0.15f);
		animatedImage.showTexture("idle");
		container.addChild(animatedImage, 0f);
	}
	
	/**
	 * Picks the winter or the regular sheet; no other choice exists.
	 */
	private static String getAnimationPath(boolean winter) {
		if (winter) {
			return "/resources/textures/buildings/GoldsmithAnimationwinter.png";
		} else {
			return "/resources/textures/buildings/GoldsmithAnimation.png";
		}
	}
	
	@Override
	protected final String getErrorMessage() {
		return "Can't accept item";
	}

	/**
	 * Icon path used by the BuildingView superclass for this building's resource.
	 */
	@Override
	protected final String getIconPath() {
		return "/resources/textures/gui/goldicon2.png";
	}
}
