/*
 * Gives ProductView the shield's sizes and image. initImages reads width and height, so initSizes
 * must run first. Each status gets a texture under its enum constant name, and each stand gets one
 * under a stored-prefixed key, all on one GuiImage placed at the origin. A display copy and a
 * stand copy are made from it, both unpickable, and only the original is added to the container,
 * at depth 0.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.BladeShield;

import she.jME.simpleGUI.widgets.GuiImage;

/**
 * View for a BladeShield: a 36 by 49.6 item on a 36 by 80 stand.
 */
public final class ShieldProductView extends ProductView {

	public ShieldProductView(final BladeShield product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		width = 36f;
		height = 49.6f;
		// The stand keeps the item's 36 width but is 80 high.
		storedWidth = 36f;
		storedHeight = 80f;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("bladeShieldImage");
		image.setSize(width, height);
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/shield4x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/shield4x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/shield4x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/shield4x4.png");
		// ENCHANTED reuses the ORNATE file, for the item and for the stand.
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/shield4x4.png");
		// Stand keys are separate strings, so they can't overwrite a status texture.
		image.addTexture("storedRusty",
				"/resources/textures/products/shieldstand4x1.png");
		image.addTexture("storedRepaired",
				"/resources/textures/products/shieldstand4x2.png");
		image.addTexture("storedGolden",
				"/resources/textures/products/shieldstand4x3.png");
		image.addTexture("storedOrnate",
				"/resources/textures/products/shieldstand4x4.png");
		image.addTexture("storedEnhanced",
				"/resources/textures/products/shieldstand4x4.png");
		updateLayout();
		image.setPosition(0, 0, 0);
		// Both copies are made only after every texture and the origin position are set.
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// The stored copy is drawn at 75% opacity.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		container.addChild(image, 0.0f);
	}
}
