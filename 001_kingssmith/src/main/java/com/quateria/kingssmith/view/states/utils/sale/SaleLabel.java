/*
 * Builds the sale badge: a 75 by 120 image inside a container, with a texture that depends on the
 * player's sale upgrades. The texture is chosen once, here, so an upgrade bought later shows only
 * on a newly created SaleLabel.
 */
package com.quateria.kingssmith.view.states.utils.sale;

import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;

public final class SaleLabel
{
	private Container container;
	private GuiImage image;
	
	public SaleLabel()
	{
		container = new Container("saleLabelContainer");
		image = new GuiImage("saleLabelImage");
		container.addChild(image, 0);
		
		image.setSize(75, 120);
		PlayerData player = PlayerManager.getInstance().getPlayer();
		// Upgrade 2 takes precedence over upgrade 1, and with neither the base texture is used.
		image.addTexture("", player.isSaleUpgrade2() ? "/resources/textures/gui/sale70.png" : player.isSaleUpgrade1() ? "/resources/textures/gui/sale60.png" : "/resources/textures/gui/sale50.png");
		
		container.setEnabled(false);
	}
	
	public GuiElement getContainer()
	{
		return container;
	}
	
	public GuiElement getImage()
	{
		return image;
	}
}
