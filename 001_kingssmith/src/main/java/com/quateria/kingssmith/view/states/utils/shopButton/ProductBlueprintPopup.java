package com.quateria.kingssmith.view.states.utils.shopButton;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.components.Container;
import she.jME.simpleGUI.components.GuiElement;
import she.jME.simpleGUI.components.GuiImage;
import she.jME.simpleGUI.components.TextLabel;
import she.jME.simpleGUI.components.font.GuiFont;
import she.jME.simpleGUI.components.text.TextBox;

/**
 * Hover panel for a shop button. It shows name, price and status, or a single "Locked" line.
 */
public final class ProductBlueprintPopup
{
	private  Container container;
	private  GuiImage background;
	private  TextLabel nameLabel;
	private  TextLabel priceLabel;
	private TextBox statusLabel;
	private  TextLabel lockedLabel;
	private static GuiFont labelStyle = new FinalFont();
	
	public ProductBlueprintPopup()
	{
		container = new Container("ProductBlueprintPopupContainer");
		background = new GuiImage("popuBack");
		container.addChild(background, 0);
		// The background gets no size here. setLocked must be called before it has one.
		background.setTexture("", "/resources/textures/offerBackground.png");
			
		nameLabel = new TextLabel("ProductBlueprintPopupLabelName");
		nameLabel.setPosition(0, 40, 0);
		container.addChild(nameLabel, 1);
		nameLabel.setFont(labelStyle);
		nameLabel.setCharWidth(20);
		nameLabel.setCharHeight(20);
		nameLabel.setSpacing(10);
		
		priceLabel = new TextLabel("ProductBlueprintPopupLabelPrice");
		// Rows top to bottom: name at 40, price at 20, "Locked" at 0, status at -20.
		priceLabel.setPosition(0, 20, 0);
		container.addChild(priceLabel, 1);
		priceLabel.setFont(labelStyle);
		priceLabel.setCharWidth(20);
		priceLabel.setCharHeight(20);
		priceLabel.setSpacing(10);
		
		statusLabel = new TextBox("ProductBlueprintPopupLabelStatus");
		statusLabel.setPosition(0, -20, 0);
		container.addChild(statusLabel, 1);
		statusLabel.setFont(labelStyle);
		statusLabel.setCharSize(20, 20);
		statusLabel.setSpacing(10);
		statusLabel.setLineSpacing(20);
		
		lockedLabel = new TextLabel("buildingBlueprintPopuplockedLabel");
		lockedLabel.setPosition(0, 0, 0);
		container.addChild(lockedLabel, 1);	
		lockedLabel.setFont(labelStyle);
		lockedLabel.setCharWidth(20);
		lockedLabel.setCharHeight(20);
		lockedLabel.setSpacing(10);
		lockedLabel.setText("Locked");
	}
	
	public void setName(String name)
	{
		nameLabel.setText(name);
	}
	
	public TextBox getStatusLabel()
	{
		return statusLabel;
	}
	
	public void setPrice(String price)
	{
		// The "$" is always appended, so an empty price still shows "$". setLocked(true) hides the
		// label in that case.
		priceLabel.setText(price + "$");
	}
	
	public GuiElement getContainer()
	{
		return container;
	}
	
	/**
	 * Switches between the small locked panel (100x50) and the full panel (300x180), showing only
	 * that mode's labels.
	 */
	public void setLocked(boolean locked)
	{
		if(locked)
		{
			background.setSize(100, 50);
			lockedLabel.setVisible(true);
			statusLabel.setVisible(false);
			nameLabel.setVisible(false);
			priceLabel.setVisible(false);
		}
		else
		{
			background.setSize(300, 180);
			lockedLabel.setVisible(false);
			statusLabel.setVisible(true);
			nameLabel.setVisible(true);
			priceLabel.setVisible(true);
		}
	}
}
