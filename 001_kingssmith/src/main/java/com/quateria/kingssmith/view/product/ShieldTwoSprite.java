/*
 * Renders a TowerShield product as a narrow, tall sprite with one texture per PRODUCT_STATUS and
 * one shield-stand texture per stored state. initSizes sets the loose and stored dimensions, and
 * initImages reads them to size a GuiImage. From that image it derives a non-pickable display copy
 * and a translucent stored copy, then adds the original to the superclass container.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.TowerShield;
import she.jME.simpleGUI.widgets.GuiImage;

public final class ShieldTwoSprite extends ProductView
{
	/**
	 * The parameter type ties this sprite to TowerShield products; the product itself goes
	 * straight to ProductView.
	 */
	public ShieldTwoSprite(TowerShield p) { 
		super(p);
	}
	
	@Override
	protected final void initSizes() { 
		this.width = 27.2f;
		this.height = 61.600002f;
		this.storedWidth = 30.4f;
		this.storedHeight = 80f;
	}	
	
	@Override
	protected final void initImages() { 
		this.image = new GuiImage("shield2Image");
		// Reads width and height as initSizes left them.
		this.image.setSize(this.width, this.height);
		
		this.image.addTexture(PRODUCT_STATUS.RUSTY.toString(), "/resources/textures/products/shield2x1.png");
		this.image.addTexture(PRODUCT_STATUS.REPAIRED.toString(), "/resources/textures/products/shield2x2.png");
		this.image.addTexture(PRODUCT_STATUS.GOLDEN.toString(), "/resources/textures/products/shield2x3.png");
		this.image.addTexture(PRODUCT_STATUS.ORNATE.toString(), "/resources/textures/products/shield2x4.png");
		// ENCHANTED reuses shield2x4, as storedEnhanced reuses shieldstand2x4, so the last two
		// states look the same.
		this.image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(), "/resources/textures/products/shield2x4.png");
		this.image.addTexture("storedRusty".toString(), "/resources/textures/products/shieldstand2x1.png");
		this.image.addTexture("storedRepaired".toString(), "/resources/textures/products/shieldstand2x2.png");
		this.image.addTexture("storedGolden".toString(), "/resources/textures/products/shieldstand2x3.png");
		this.image.addTexture("storedOrnate".toString(), "/resources/textures/products/shieldstand2x4.png");
		this.image.addTexture("storedEnhanced".toString(), "/resources/textures/products/shieldstand2x4.png");
		
		super.updateLayout();
		this.image.setPosition(0.0f, 0.0f, 0.0f);
		
		// Both copies are taken only after the textures, layout and origin position have been set
		// on the image.
		this.displayImage = this.image.createCopy();
		this.displayImage.setPickable(false);
		
		this.storedImage = this.image.createCopy();
		this.storedImage.setPickable(false);
		// White with alpha 0.75 makes the stored copy partly transparent.
		this.storedImage.setColor(new ColorRGBA(1.0f, 1.0f, 1.0f, 0.75f));
		
		super.container.addChild(this.image, 0.0f);
	}
}
