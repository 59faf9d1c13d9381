/*
 * Sets the kite shield's sizes and textures for ProductView, whose constructor calls initSizes
 * before initImages. The main image gets a status texture and a "stored..." stand texture per
 * status, then yields a display copy and a translucent stored copy for callers.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KiteShield;

import she.jME.simpleGUI.widgets.GuiImage;

public final class Shield1View extends ProductView {

	public Shield1View(final KiteShield product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		// Display is 36 by 49.6 and the stand is 36 by 80: store placement adds 40 × 0.85 = 34 to
		// the unit's y, and a station adds 40 × 0.65 = 26.
		width = 36;
		height = 49.600002f;
		storedWidth = 36;
		storedHeight = 80.0f;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("Shield1Image");
		image.setSize(width, height);
		// Keys must match ProductView's lookups exactly. ORNATE and ENCHANTED share one picture,
		// and the ENCHANTED stand key is "storedEnhanced".
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/shield1x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/shield1x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/shield1x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/shield1x4.png");
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/shield1x4.png");
		image.addTexture("storedRusty".toString(),
				"/resources/textures/products/shieldstand1x1.png");
		image.addTexture("storedRepaired".toString(),
				"/resources/textures/products/shieldstand1x2.png");
		image.addTexture("storedGolden".toString(),
				"/resources/textures/products/shieldstand1x3.png");
		image.addTexture("storedOrnate".toString(),
				"/resources/textures/products/shieldstand1x4.png");
		image.addTexture("storedEnhanced".toString(),
				"/resources/textures/products/shieldstand1x4.png");
		// Selects the status texture before any copy is taken.
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		// Only the main image is added to the container and left pickable.
		container.addChild(image, 0.0f);
	}
}
