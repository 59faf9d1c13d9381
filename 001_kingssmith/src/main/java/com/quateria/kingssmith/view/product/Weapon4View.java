/*
 * Gives the sabre view its sizes and textures, which ProductView's constructor requests by calling
 * initSizes and then initImages. The main image switches between status textures at normal size
 * and stand textures at stored size. Its two copies, one translucent, are returned to callers.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Sabre;

import she.jME.simpleGUI.widgets.GuiImage;

public final class Weapon4View extends ProductView {

	public Weapon4View(final Sabre product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		// Same as the sword view: 20 by 88 display and a 43.2-by-88 stand, so storing lifts the
		// sabre 44 × 0.85 = 37.4.
		width = 20;
		height = 88;
		storedWidth = 43.2f;
		storedHeight = 88;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("weapon4Image");
		image.setSize(width, height);
		// Keys must match ProductView's lookups; ORNATE and ENCHANTED show the same picture, and
		// ENCHANTED's stand key is "storedEnhanced".
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/weapon2x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/weapon2x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/weapon2x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/weapon2x4.png");
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/weapon2x4.png");
		image.addTexture("storedRusty".toString(),
				"/resources/textures/products/weaponstand2x1.png");
		image.addTexture("storedRepaired".toString(),
				"/resources/textures/products/weaponstand2x2.png");
		image.addTexture("storedGolden".toString(),
				"/resources/textures/products/weaponstand2x3.png");
		image.addTexture("storedOrnate".toString(),
				"/resources/textures/products/weaponstand2x4.png");
		image.addTexture("storedEnhanced".toString(),
				"/resources/textures/products/weaponstand2x4.png");
		// The status texture is chosen before the copies are made.
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// Alpha 0.75 leaves the stored copy partly transparent.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		// The main image is the only child added to the container.
		container.addChild(image, 0.0f);
	}
}
