/*
 * Builds a popup node that shows "required building - " plus a subclass name, with a 50 by 50 icon
 * from a subclass path; MapButton.setBlueprint picks the subclass and wraps getNode in a tooltip.
 * The label sits at y -20 and the image at y 20 within one container.
 */
package com.quateria.kingssmith.view.states.utils.mapbutton.requirement;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;

public abstract class BuildingRequirement
{
	private static LetterFactory defaultStyle = new FinalFont();

	private Container container;
	private TextLabel label;
	private GuiImage image;

	/**
	 * getName and getIconPath are called from this constructor before any subclass constructor
	 * body runs, so overrides must not rely on subclass instance fields; the shown ones return
	 * constants.
	 */
	public BuildingRequirement()
	{
		container = new Container("mapButton-requiredPopupContainer");
		label = new TextLabel("mapButton-requiredPopupLabel");
		label.setPosition(0.0f, -20.0f, 0.0f);
		container.addChild(label, 1.0f);
		label.setFont(defaultStyle);
		label.setWidth(20);
		label.setHeight(20);
		label.setFontSize(10.0f);
		label.setText("required building - " + this.getName());

		image = new GuiImage("mapButton-requiredPopupImage");
		image.setPosition(0.0f, 20.0f, 0.0f);
		container.addChild(image, 1.0f);
		image.setSize(50.0f, 50.0f);
		image.addTexture("", this.getIconPath());
	}

	public final GuiElement getNode()
	{
		return container;
	}

	protected abstract String getIconPath();

	protected abstract String getName();
}
