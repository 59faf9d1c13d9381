/*
 * Gives ProductView the helmet's sizes and image. initImages reads width and height, so initSizes
 * must run first. One GuiImage holds a texture for every status, keyed by the enum constant name,
 * plus stand textures under stored-prefixed keys. Two unpickable copies are made from it, and only
 * the original joins the container, at depth 0.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsHelmet;

import she.jME.simpleGUI.widgets.GuiImage;

/**
 * View for KingsHelmet, with an image for every status and the matching stand images.
 */
public final class HelmetProductView extends ProductView {

	public HelmetProductView(final KingsHelmet product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		width = 52.8f;
		height = 52.8f;
		// The stand is taller than the item: 48 wide by 64 high.
		storedWidth = 48;
		storedHeight = 64;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("KingsHelmetImage");
		image.setSize(width, height);
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/helmunique1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/helmunique2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/helmunique3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/helmunique4.png");
		// ENCHANTED reuses the ORNATE file, for the item and for the stand.
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/helmunique4.png");
		// Stand textures use their own keys, so they never clash with the status keys above.
		image.addTexture("storedRusty",
				"/resources/textures/products/helmstandunique1.png");
		image.addTexture("storedRepaired",
				"/resources/textures/products/helmstandunique2.png");
		image.addTexture("storedGolden",
				"/resources/textures/products/helmstandunique3.png");
		image.addTexture("storedOrnate",
				"/resources/textures/products/helmstandunique4.png");
		image.addTexture("storedEnhanced",
				"/resources/textures/products/helmstandunique4.png");
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// White at alpha 0.75 leaves the stand copy's colours unchanged but makes it 75% opaque.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		container.addChild(image, 0.0f);
	}
}
