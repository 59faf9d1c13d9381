/*
 * Building view for an Enchanter. After the BuildingView constructor runs, it moves the model
 * sprite's position and anchor. The overrides supply the image size, an animated image, an error
 * text and an icon path. setupImage sizes the image from idleX and idleY, so setupPositions has to
 * have filled them before it runs.
 */
package com.quateria.kingssmith.view.building;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.sprite.Enchanter;

import she.jME.simpleGUI.widgets.GuiImage;

public final class EnchanterView extends BuildingView {

	public EnchanterView(Enchanter enchanter) {
		this(enchanter, false);
	}
	
	public EnchanterView(Enchanter enchanter, boolean winter) {
		super(enchanter, winter);
		enchanter.setPosition(new Vector3f(0, -50, 0));
		enchanter.setAnchor(new Vector3f(-50, -50, 0));
	}
	
	@Override
	protected final void setupPositions() {
		idleX = 141;
		idleY = 172;
		workingX = 141;
		workingY = 172;
	}
	
	@Override
	protected final void setupImage() {
		animatedImage = new GuiImage("EnchanterImage");
		animatedImage.setSize(idleX, idleY);
		animatedImage.setPosition(0, 0, 0);
		// One texture sheet, chosen by the winter flag, feeds both the static idle frame and the
		// working animation.
		animatedImage.addFrame("idle", getAnimationPath(winter), 2, 3, 1, 0);
		animatedImage.addAnimation("working", getAnimationPath(winter), 2, 3, 0.15f);
		// The idle texture is shown first; the working animation only plays once something else
		// switches to it.
		animatedImage.showTexture("idle");
		container.addChild(animatedImage, 0f);
	}
	
	/**
	 * Returns the winter or regular sheet; both the idle and working entries use the same result.
	 */
	private static String getAnimationPath(boolean winter) {
		if (winter) {
			return "/resources/textures/buildings/enchanteranimwinter.png";
		} else {
			return "/resources/textures/buildings/enchanteranim.png";
		}
	}

	@Override
	protected final String getErrorMessage() {
		return "Can't accept item";
	}

	@Override
	protected final String getIconPath() {
		return "/resources/textures/gui/powdericon2.png";
	}
}
