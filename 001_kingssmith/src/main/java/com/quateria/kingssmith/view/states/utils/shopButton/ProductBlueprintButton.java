/*
 * Shop button that sells a product blueprint: a 50 by 50 button with a ProductBlueprintPopup as
 * its tooltip, and a purchase adds a blueprint to the player. Unlike the building button it
 * supports all four states, and every state except LOCKED shows the name and price.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.player.PlayerManager;

import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widget.textblock.TextBlock;
import she.utils.pool.Pool;

public final class ProductBlueprintButton extends ShopButtonBase
{
	private ProductBlueprintPopup popup;
	
	public ProductBlueprintButton(String name)
	{
		super(name);
	}
	
	@Override
	protected Pool getParticles()
	{
		return  ParticleManager.getInstance().getPool("shopProductBluprintParticles");
	}

	@Override
	protected void onPurchased()
	{
		// Runs only after ShopButtonTouchHandler has already deducted the cost from the player's
		// points.
		PlayerManager.getInstance().getPlayer().addBlueprint();
	}

	@Override
	protected int getButtonWidth()
	{
		return  50;
	}

	@Override
	protected int getButtonHeight()
	{
		return 50;
	}

	@Override
	protected GuiElement createPanel()
	{
		// Called from the base constructor; popup has no initializer, so the instance made here
		// survives the subclass constructor.
		if(popup == null)
			 popup = new ProductBlueprintPopup();
		 return popup.getContainer();
	}

	@Override
	protected Vector3f getOnOffset()
	{
		return new Vector3f(170, 0, 0);
	}
	
	@Override
	protected Vector3f getOffOffset()
	{
		return new Vector3f(70, 0, 0);
	}
	
	public TextBlock getStatusLabel()
	{
		return popup.getStatusLabel();
	}
	
	@Override
	protected void applyLockedStyle()
	{
		super.applyLockedStyle();
		
		popup.setName("");
		// The popup appends "$", which leaves a lone "$" in the price label; setLocked(true) hides
		// that label.
		popup.setPrice("");
		popup.setLocked(true);
	}
	
	@Override
	protected void applyUnlockedStyle()
	{
		super.applyUnlockedStyle();
		popup.setName(name);
		// With a cost of 40 the price label reads "40$".
		popup.setPrice("" + cost);
		popup.setLocked(false);
	}
	
	@Override
	protected void applyAvailableStyle()
	{
		super.applyAvailableStyle();
		popup.setName(name);
		popup.setPrice("" + cost);
		popup.setLocked(false);
	}
	
	@Override
	protected void applyOwnedStyle()
	{
		super.applyOwnedStyle();
		popup.setName(name);
		popup.setPrice("" + cost);
		popup.setLocked(false);
	}
}
