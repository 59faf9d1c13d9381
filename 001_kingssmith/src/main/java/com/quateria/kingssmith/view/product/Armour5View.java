/*
 * Gives the knight-plate view its sizes and textures, which ProductView's constructor requests in
 * order: first initSizes, then initImages. The image carries a status-keyed texture and a
 * "stored..." stand texture for each of five statuses, and two non-pickable copies are taken from
 * it for callers to place.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KnightPlate;

import she.jME.simpleGUI.widgets.GuiImage;

public final class Armour5View extends ProductView {

	public Armour5View(final KnightPlate product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		// Same sizes as the chain-mail view: stand height 86.4 gives a station offset of 43.2 ×
		// 0.65 = 28.08 in applyModifier.
		width = 40;
		height = 53.600002f;
		storedWidth = 40;
		storedHeight = 86.4f;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("Armour5Image");
		image.setSize(width, height);
		// Each key must match what applyStatusStyle and applyStoredStyle request. ENCHANTED reuses
		// the ornate file, and its stand key is "storedEnhanced".
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/armor1x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/armor1x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/armor1x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/armor1x4.png");
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/armor1x4.png");
		image.addTexture("storedRusty".toString(),
				"/resources/textures/products/armorstand1x1.png");
		image.addTexture("storedRepaired".toString(),
				"/resources/textures/products/armorstand1x2.png");
		image.addTexture("storedGolden".toString(),
				"/resources/textures/products/armorstand1x3.png");
		image.addTexture("storedOrnate".toString(),
				"/resources/textures/products/armorstand1x4.png");
		image.addTexture("storedEnhanced".toString(),
				"/resources/textures/products/armorstand1x4.png");
		// Runs after every texture is registered, since it shows the one matching the product's
		// status.
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// White with alpha 0.75, so the stored copy draws faintly.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		// The copies stay outside the container and are handed out by ProductView.
		container.addChild(image, 0.0f);
	}
}
