/*
 * Shows a blacksmith building as a 150 by 151 image cut from a smithy sprite sheet. The idle
 * texture is one frame of that sheet and the working texture animates it, using a winter sheet
 * when asked.
 */
package com.quateria.kingssmith.view.building;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Blacksmith;
import she.jME.simpleGUI.widgets.GuiImage;

public final class SmithyView extends BuildingView {

	public SmithyView(final Blacksmith smithy) {
		this(smithy, false);
	}

	/**
	 * After the base constructor resets the smithy to the origin, this sets its position and an
	 * anchor 50 to its right.
	 */
	public SmithyView(final Blacksmith smithy, final boolean winter) {
		super(smithy, winter);
		smithy.setPosition(new Vector3f(0.0f, -50.0f, 0.0f));
		smithy.setAnchor(new Vector3f(50.0f, -50.0f, 0.0f));
	}

	@Override
	protected final void setupImage() {
		(this.animatedImage = new GuiImage(
				"SmithyImage")).setSize(this.idleX, this.idleY);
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
		this.idleY = 151.0f;
		this.workingX = 150.0f;
		this.workingY = 151.0f;
	}

	private static String getImagePath(final boolean winter) {
		if (winter) {
			return "/resources/textures/buildings/smithanimwinter.png";
		}
		return "/resources/textures/buildings/smithanim.png";
	}

	@Override
	protected final String getErrorMessage() {
		return "Can't accept item";
	}

	@Override
	protected final String getIconPath() {
		return "/resources/textures/gui/ironicon2.png";
	}
}
