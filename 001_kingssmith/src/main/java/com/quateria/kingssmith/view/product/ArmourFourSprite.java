/*
 * Renders a Platemail product as a sprite with one texture per PRODUCT_STATUS and one armour-stand
 * texture per stored state. initSizes sets the loose and stored dimensions, and initImages reads
 * them to size a GuiImage. From that image it derives a non-pickable display copy and a
 * translucent stored copy, then adds the original to the superclass container.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.Platemail;
import she.jME.simpleGUI.widgets.GuiImage;

public final class ArmourFourSprite extends ProductView
{
	/**
	 * The parameter type ties this sprite to Platemail products; the product itself goes straight
	 * to ProductView.
	 */
	public ArmourFourSprite(Platemail p) { 
		super(p);
	}
	
	@Override
	protected final void initSizes() { 
		this.width = 38.4f;
		this.height = 65.6f;
		this.storedWidth = 44.0f;
		this.storedHeight = 89.6f;
	}	
	
	@Override
	protected final void initImages() { 
		this.image = new GuiImage("Armour4Image");
		// Reads width and height as initSizes left them.
		this.image.setSize(this.width, this.height);
		
		this.image.addTexture(PRODUCT_STATUS.RUSTY.toString(), "/resources/textures/products/armor4x1.png");
		this.image.addTexture(PRODUCT_STATUS.REPAIRED.toString(), "/resources/textures/products/armor4x2.png");
		this.image.addTexture(PRODUCT_STATUS.GOLDEN.toString(), "/resources/textures/products/armor4x3.png");
		this.image.addTexture(PRODUCT_STATUS.ORNATE.toString(), "/resources/textures/products/armor4x4.png");
		// ENCHANTED reuses the tier-four texture, as storedEnhanced does below, so the last two
		// states look the same.
		this.image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(), "/resources/textures/products/armor4x4.png");
		this.image.addTexture("storedRusty".toString(), "/resources/textures/products/armorstand4x1.png");
		this.image.addTexture("storedRepaired".toString(), "/resources/textures/products/armorstand4x2.png");
		this.image.addTexture("storedGolden".toString(), "/resources/textures/products/armorstand4x3.png");
		this.image.addTexture("storedOrnate".toString(), "/resources/textures/products/armorstand4x4.png");
		this.image.addTexture("storedEnhanced".toString(), "/resources/textures/products/armorstand4x4.png");
		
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
