/*
 * Builds a popup container with a label at y -20 and an image at y 20, laid out like the building
 * requirement popup. MapButton.setItem creates one, then calls setText, setImage and setSize
 * before wrapping getNode in a tooltip; until those calls the label has no text and the image has
 * no texture or size.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton.requirement;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;

public final class ItemInfoPopup
{
	private static LetterFactory defaultStyle = new FinalFont();

	private Container container;
	private TextLabel label;
	private GuiImage image;

	public ItemInfoPopup()
	{
		container = new Container("mapButton-requiredPopupContainer");
		label = new TextLabel("mapButton-requiredPopupLabel");
		label.setPosition(0.0f, -20.0f, 0.0f);
		container.addChild(label, 1.0f);
		label.setFont(defaultStyle);
		label.setWidth(20);
		label.setHeight(20);
		label.setFontSize(10.0f);

		image = new GuiImage("requiredPopupImage");
		image.setPosition(0.0f, 20.0f, 0.0f);
		container.addChild(image, 2.0f);
	}

	public final GuiElement getNode()
	{
		return container;
	}

	/**
	 * The text follows a fixed prefix, so "sword" is shown as "required blueprint - sword".
	 */
	public final void setText(String text)
	{
		label.setText("required blueprint - " + text);
	}

	public final void setImage(String path)
	{
		image.addTexture("", path);
	}

	public final void setSize(float width, float height)
	{
		image.setSize(width, height);
	}
}
