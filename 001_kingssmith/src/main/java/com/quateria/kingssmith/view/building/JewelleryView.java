/*
 * Shows a jeweller building as a 150 by 172 image cut from a gem sprite sheet. The idle texture is
 * one frame of that sheet and the working texture animates it, using a winter sheet when asked.
 */
package com.quateria.kingssmith.view.building;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Jeweller;
import she.jME.simpleGUI.widgets.GuiImage;

public final class JewelleryView extends BuildingView {

	public JewelleryView(final Jeweller jeweller) {
		this(jeweller, false);
	}

	/**
	 * After the base constructor resets the jeweller to the origin, this sets its position and an
	 * anchor 50 to its left.
	 */
	public JewelleryView(final Jeweller jeweller, final boolean winter) {
		super(jeweller, winter);
		jeweller.setPosition(new Vector3f(0.0f, -50.0f, 0.0f));
		jeweller.setAnchor(new Vector3f(-50.0f, -50.0f, 0.0f));
	}

	@Override
	protected final void setupImage() {
		(this.animatedImage = new GuiImage(
				"JeweleryImage")).setSize(this.idleX, this.idleY);
		this.animatedImage.setPosition(0.0f, 0.0f, 0.0f);
		this.animatedImage.addFrame("idle",
				getImagePath(this.winter), 2, 3, 1, 0);
		this.animatedImage.addAnimation("working",
				getImagePath(this.winter), 2, 3, 0.15f);
		this.animatedImage.showTexture("idle");
		this.container.addChild(this.animatedImage, 0.0f);
	}

	@Override
	protected final void setupPositions() {
		this.idleX = 150.0f;
		this.idleY = 172.0f;
		this.workingX = 150.0f;
		this.workingY = 172.0f;
	}

	private static String getImagePath(final boolean winter) {
		if (winter) {
			return "/resources/textures/buildings/GemAnimationwinter.png";
		}
		return "/resources/textures/buildings/GemAnimation.png";
	}

	@Override
	protected final String getErrorMessage() {
		return "Can't accept item";
	}

	@Override
	protected final String getIconPath() {
		return "/resources/textures/gui/gemsicon2.png";
	}
}
