/*
 * Renders a Horseshoe product as a sprite with one texture per PRODUCT_STATUS and one stand
 * texture per stored state. initSizes sets the loose and stored dimensions, and initImages reads
 * them to size a GuiImage. From that image it derives a non-pickable display copy and a
 * translucent stored copy, then adds the original to the superclass container.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.Horseshoe;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import she.jME.simpleGUI.widgets.GuiImage;

public final class HorseshoeSprite extends ProductView
{
	/**
	 * The parameter type ties this sprite to Horseshoe products; the product itself goes straight
	 * to ProductView.
	 */
	public HorseshoeSprite(Horseshoe p) { 
		super(p);
	}
	
	@Override
	protected final void initSizes() { 
		this.width = 32.0f;
		this.height = 34.4f;
		this.storedWidth = 44.0f;
		this.storedHeight = 51.2f;
	}	
	
	@Override
	protected final void initImages() { 
		this.image = new GuiImage("HorseshoeImage");
		this.image.setSize(this.width, this.height);
		
		this.image.addTexture(PRODUCT_STATUS.RUSTY.toString(), "/resources/textures/products/horseshoe1.png");
		// Every state from REPAIRED through ENCHANTED maps to horseshoe2, and the stored keys do
		// the same with horseshoestand2, so only two looks appear.
		this.image.addTexture(PRODUCT_STATUS.REPAIRED.toString(), "/resources/textures/products/horseshoe2.png");
		this.image.addTexture(PRODUCT_STATUS.GOLDEN.toString(), "/resources/textures/products/horseshoe2.png");
		this.image.addTexture(PRODUCT_STATUS.ORNATE.toString(), "/resources/textures/products/horseshoe2.png");
		this.image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(), "/resources/textures/products/horseshoe2.png");
		this.image.addTexture("storedRusty".toString(), "/resources/textures/products/horseshoestand1.png");
		this.image.addTexture("storedRepaired".toString(), "/resources/textures/products/horseshoestand2.png");
		this.image.addTexture("storedGolden".toString(), "/resources/textures/products/horseshoestand2.png");
		this.image.addTexture("storedOrnate".toString(), "/resources/textures/products/horseshoestand2.png");
		this.image.addTexture("storedEnhanced".toString(), "/resources/textures/products/horseshoestand2.png");
		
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
