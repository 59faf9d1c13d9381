/*
 * Supplies the maul's sizes and textures to ProductView, whose constructor calls initSizes and
 * then initImages. The main image holds a status texture and a "stored..." stand texture for each
 * of five statuses, and copies of it serve as a display image and a translucent stored image for
 * callers.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Maul;

import she.jME.simpleGUI.widgets.GuiImage;

public final class Weapon3View extends ProductView {

	public Weapon3View(final Maul product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		// Display is 35.2 by 76 and the stand is 42.4 by 88, so applyModifier places the maul 44 ×
		// 0.65 = 28.6 above the station.
		width = 35.2f;
		height = 76;
		storedWidth = 42.4f;
		storedHeight = 88;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("weapon3Image");
		image.setSize(width, height);
		// Plain keys come from status toString() and stand keys are fixed strings. ENCHANTED
		// shares the ornate file and uses the "storedEnhanced" stand key.
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/weapon5x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/weapon5x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/weapon5x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/weapon5x4.png");
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/weapon5x4.png");
		image.addTexture("storedRusty".toString(),
				"/resources/textures/products/weaponstand5x1.png");
		image.addTexture("storedRepaired".toString(),
				"/resources/textures/products/weaponstand5x2.png");
		image.addTexture("storedGolden".toString(),
				"/resources/textures/products/weaponstand5x3.png");
		image.addTexture("storedOrnate".toString(),
				"/resources/textures/products/weaponstand5x4.png");
		image.addTexture("storedEnhanced".toString(),
				"/resources/textures/products/weaponstand5x4.png");
		// Shows the texture for the product's current status before copying.
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// Stored copy drawn at alpha 0.75.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		// Only this pickable image lives in the container.
		container.addChild(image, 0.0f);
	}
}
