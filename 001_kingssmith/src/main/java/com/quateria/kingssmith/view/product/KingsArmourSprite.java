/*
 * Renders a KingsArmour product as a sprite with one texture per PRODUCT_STATUS and one
 * armour-stand texture per stored state. initSizes sets the loose and stored dimensions, and
 * initImages reads them to size a GuiImage. From that image it derives a non-pickable display copy
 * and a translucent stored copy, then adds the original to the superclass container.
 */
package com.quateria.kingssmith.view.product;

import com.jme.renderer.ColorRGBA;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.KingsArmour;
import she.jME.simpleGUI.widgets.GuiImage;

public final class KingsArmourSprite extends ProductView
{
	/**
	 * The parameter type ties this sprite to KingsArmour products; the product itself goes
	 * straight to ProductView.
	 */
	public KingsArmourSprite(KingsArmour p) { 
		super(p);
	}
	
	@Override
	protected final void initSizes() { 
		this.width = 69.6f;
		this.height = 86.4f;
		// The stored width of 55.2 is narrower than the loose 69.6, while the stored height of
		// 93.6 is taller than the loose 86.4.
		this.storedWidth = 55.2f;
		this.storedHeight = 93.6f;
	}	
	
	@Override
	protected final void initImages() { 
		this.image = new GuiImage("KingsArmourImage");
		this.image.setSize(this.width, this.height);
		
		this.image.addTexture(PRODUCT_STATUS.RUSTY.toString(), "/resources/textures/products/armorunique1.png");
		this.image.addTexture(PRODUCT_STATUS.REPAIRED.toString(), "/resources/textures/products/armorunique2.png");
		this.image.addTexture(PRODUCT_STATUS.GOLDEN.toString(), "/resources/textures/products/armorunique3.png");
		this.image.addTexture(PRODUCT_STATUS.ORNATE.toString(), "/resources/textures/products/armorunique4.png");
		// ENCHANTED reuses armorunique4, as storedEnhanced reuses armorstandunique4, so the last
		// two states look the same.
		this.image.addTexture(PRODUCT_STATUS.ENCHANTED.toString(), "/resources/textures/products/armorunique4.png");
		this.image.addTexture("storedRusty".toString(), "/resources/textures/products/armorstandunique1.png");
		this.image.addTexture("storedRepaired".toString(), "/resources/textures/products/armorstandunique2.png");
		this.image.addTexture("storedGolden".toString(), "/resources/textures/products/armorstandunique3.png");
		this.image.addTexture("storedOrnate".toString(), "/resources/textures/products/armorstandunique4.png");
		this.image.addTexture("storedEnhanced".toString(), "/resources/textures/products/armorstandunique4.png");
		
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
