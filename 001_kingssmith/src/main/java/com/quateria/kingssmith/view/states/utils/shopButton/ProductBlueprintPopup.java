/*
 * Builds the hover panel for a product blueprint: a background image plus name, price, status and
 * "Locked" text, stacked in one container. setLocked switches between a small panel that shows
 * only "Locked" and a large one that shows the name, the price and the status block. Callers fill
 * the status block through getStatusLabel.
 */
package com.quateria.kingssmith.view.states.utils.shopButton;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;
import she.jME.simpleGUI.widget.textblock.TextBlock;

public final class ProductBlueprintPopup
{
	private  Container container;
	private  GuiImage background;
	private  TextLabel nameLabel;
	private  TextLabel priceLabel;
	private TextBlock statusLabel;
	private  TextLabel lockedLabel;
	/**
	 * Shared by every popup instance.
	 */
	private static LetterFactory labelStyle = new FinalFont();
	
	public ProductBlueprintPopup()
	{
		container = new Container("ProductBlueprintPopupContainer");
		background = new GuiImage("popuBack");
		container.addChild(background, 0);
		background.addTexture("", "/resources/textures/offerBackground.png");
			
		nameLabel = new TextLabel("ProductBlueprintPopupLabelName");
		// Vertical layout from the top: name at 40, price at 20, "Locked" at 0 and status at -20.
		nameLabel.setPosition(0, 40, 0);
		container.addChild(nameLabel, 1);
		nameLabel.setFont(labelStyle);
		nameLabel.setWidth(20);
		nameLabel.setHeight(20);
		nameLabel.setFontSize(10);
		
		priceLabel = new TextLabel("ProductBlueprintPopupLabelPrice");
		priceLabel.setPosition(0, 20, 0);
		container.addChild(priceLabel, 1);
		priceLabel.setFont(labelStyle);
		priceLabel.setWidth(20);
		priceLabel.setHeight(20);
		priceLabel.setFontSize(10);
		
		statusLabel = new TextBlock("ProductBlueprintPopupLabelStatus");
		statusLabel.setPosition(0, -20, 0);
		container.addChild(statusLabel, 1);
		statusLabel.setFont(labelStyle);
		statusLabel.setOffset(20, 20);
		statusLabel.setFontSize(10);
		statusLabel.setLineSpacing(20);
		
		lockedLabel = new TextLabel("buildingBlueprintPopuplockedLabel");
		lockedLabel.setPosition(0, 0, 0);
		container.addChild(lockedLabel, 1);	
		lockedLabel.setFont(labelStyle);
		lockedLabel.setWidth(20);
		lockedLabel.setHeight(20);
		lockedLabel.setFontSize(10);
		// Fixed text; only its visibility changes, through setLocked.
		lockedLabel.setText("Locked");
	}
	
	public void setName(String name)
	{
		nameLabel.setText(name);
	}
	
	public TextBlock getStatusLabel()
	{
		return statusLabel;
	}
	
	public void setPrice(String price)
	{
		// Example: "120" is shown as "120$", and an empty string leaves a lone "$".
		priceLabel.setText(price + "$");
	}
	
	public GuiElement getContainer()
	{
		return container;
	}
	
	/**
	 * Each branch sets the visibility of all four labels, so the panel stays consistent whatever
	 * the order of calls.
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
