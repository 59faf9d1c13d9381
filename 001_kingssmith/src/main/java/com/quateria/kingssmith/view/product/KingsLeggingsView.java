/*
 * Defines how the unique leggings product is drawn. ProductView's constructor calls initSizes and
 * then initImages. The sizes and textures set here drive every later switch between the status
 * look at normal size and the stand look at stored size, including the translucent stored copy
 * returned to callers.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsLeggings;

import she.jME.simpleGUI.widgets.GuiImage;

public final class KingsLeggingsView extends ProductView {

	public KingsLeggingsView(final KingsLeggings product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		// Display is 52.8 by 76, and the stand is 48 by 77.6. A store placement therefore lifts
		// the product 38.8 × 0.85 = 32.98 above the unit.
		width = 52.8f;
		height = 76.0f;
		storedWidth = 48;
		storedHeight = 77.6f;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("KingsLeggingsImage");
		image.setSize(width, height);
		// Plain textures use the status names as keys, and stand textures use the fixed
		// "stored..." strings that applyStoredStyle selects, with "storedEnhanced" for ENCHANTED.
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/leggingsunique1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/leggingsunique2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/leggingsunique3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/leggingsunique4.png");
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/leggingsunique4.png");
		image.addTexture("storedRusty".toString(),
				"/resources/textures/products/leggingsstandunique1.png");
		image.addTexture("storedRepaired".toString(),
				"/resources/textures/products/leggingsstandunique2.png");
		image.addTexture("storedGolden".toString(),
				"/resources/textures/products/leggingsstandunique3.png");
		image.addTexture("storedOrnate".toString(),
				"/resources/textures/products/leggingsstandunique4.png");
		image.addTexture("storedEnhanced".toString(),
				"/resources/textures/products/leggingsstandunique4.png");
		// Needs the product already set by ProductView, because it reads the status.
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		// The stored copy is later switched by setIconVisible and is tinted to alpha 0.75 below.
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		// Only the pickable main image is parented to the container.
		container.addChild(image, 0.0f);
	}
}
