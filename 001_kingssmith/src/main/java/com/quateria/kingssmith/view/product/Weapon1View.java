/*
 * Provides the sword's sizes and textures, used by ProductView's constructor in the order
 * initSizes, then initImages. The resulting image switches between five status textures and five
 * "stored..." stand textures, and two non-pickable copies are made for callers, one tinted
 * translucent.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Sword;

import she.jME.simpleGUI.widgets.GuiImage;

public final class Weapon1View extends ProductView {

	public Weapon1View(final Sword product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		// Display is 20 by 88; the stand is wider at 43.2 but the same height. Store placement
		// therefore lifts the sword 44 × 0.85 = 37.4, and a station lifts it 28.6.
		width = 20;
		height = 88;
		storedWidth = 43.2f;
		storedHeight = 88;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("weapon1Image");
		image.setSize(width, height);
		// The keys are what applyStatusStyle and applyStoredStyle ask for, with "storedEnhanced"
		// for ENCHANTED, which reuses the ornate textures.
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/weapon1x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/weapon1x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/weapon1x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/weapon1x4.png");
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/weapon1x4.png");
		image.addTexture("storedRusty".toString(),
				"/resources/textures/products/weaponstand1x1.png");
		image.addTexture("storedRepaired".toString(),
				"/resources/textures/products/weaponstand1x2.png");
		image.addTexture("storedGolden".toString(),
				"/resources/textures/products/weaponstand1x3.png");
		image.addTexture("storedOrnate".toString(),
				"/resources/textures/products/weaponstand1x4.png");
		image.addTexture("storedEnhanced".toString(),
				"/resources/textures/products/weaponstand1x4.png");
		// Requires the textures above, since it shows the one for the current status.
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// Alpha 0.75 tints the stored copy.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		// The copies are not parented here; ProductView returns them to callers.
		container.addChild(image, 0.0f);
	}
}
