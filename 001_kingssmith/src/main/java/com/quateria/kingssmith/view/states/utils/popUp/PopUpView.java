/*
 * Builds a small pop-up: a container holding a 50 by 25 background image on layer 0 and a text
 * label on layer 1, so the text draws above the image. Callers add the element from getContainer
 * to their GUI and change the message with setText.
 */
package com.quateria.kingssmith.view.states.utils.popUp;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;

public final class PopUpView
{
	private Container container;
	private GuiImage background;
	private TextLabel label;
	/**
	 * One FinalFont instance is shared by every PopUpView.
	 */
	private final static LetterFactory labelStyle = new FinalFont();
	
	public PopUpView()
	{
		container = new Container("PopUpContainer");
		background = new GuiImage("PopupBackground");
		container.addChild(background, 0);
		
		background.setSize(50, 25);
		background.addTexture("", "/resources/textures/gui/tooltip.png");
		
		label = new TextLabel("PopUpLabel");
		label.setPosition(0, 1, 0);
		container.addChild(label, 1);
		label.setFont(labelStyle);
		label.setWidth(15);
		label.setHeight(15);
		label.setFontSize(7);
	}
	
	public void setText(String text)
	{
		label.setText(text);
	}
	
	public GuiElement getContainer()
	{
		return container;
	}
}
