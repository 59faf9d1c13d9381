/*
 * Sets up the mace's view. initSizes fixes the item and stand sizes, which initImages reads for
 * the image, so they must be set first. initImages builds one image holding every texture, lays it
 * out, then copies it into a display image and a stored image; only the original goes into the
 * container.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Mace;

import she.jME.simpleGUI.widgets.GuiImage;

/**
 * View for a Mace: a 30.4 by 76 item on a 42.4 by 88 stand.
 */
public final class WeaponProductView extends ProductView {

	public WeaponProductView(final Mace product) {
		super(product);
	}

	@Override
	protected final void initSizes() {
		width = 30.4f;
		height = 76f;
		storedWidth = 42.4f;
		storedHeight = 88f;
	}
	
	@Override
	protected final void initImages() {
		image = new GuiImage("maceImage");
		image.setSize(width, height);
		// Item textures are keyed by the status's string form, so a product status picks its
		// texture by name.
		image.addTexture(PRODUCT_STATUS.RUSTY.toString(),
				"/resources/textures/products/weapon4x1.png");
		image.addTexture(PRODUCT_STATUS.REPAIRED.toString(),
				"/resources/textures/products/weapon4x2.png");
		image.addTexture(PRODUCT_STATUS.GOLDEN.toString(),
				"/resources/textures/products/weapon4x3.png");
		image.addTexture(PRODUCT_STATUS.ORNATE.toString(),
				"/resources/textures/products/weapon4x4.png");
		// ENCHANTED reuses the ORNATE file, for the item and for the stand.
		image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(),
				"/resources/textures/products/weapon4x4.png");
		// Stand textures use plain string keys, apart from the status names.
		image.addTexture("storedRusty",
				"/resources/textures/products/weaponstand4x1.png");
		image.addTexture("storedRepaired",
				"/resources/textures/products/weaponstand4x2.png");
		image.addTexture("storedGolden",
				"/resources/textures/products/weaponstand4x3.png");
		image.addTexture("storedOrnate",
				"/resources/textures/products/weaponstand4x4.png");
		image.addTexture("storedEnhanced",
				"/resources/textures/products/weaponstand4x4.png");
		updateLayout();
		image.setPosition(0, 0, 0);
		displayImage = image.createCopy();
		// Both copies are made unpickable; only the original image is added to the container
		// below.
		displayImage.setPickable(false);
		storedImage = image.createCopy();
		storedImage.setPickable(false);
		// The stored copy is drawn at 75% opacity.
		storedImage.setColor(new ColorRGBA(1, 1, 1, 0.75f));
		container.addChild(image, 0.0f);
	}
}
