/*
 * Builds one root container with five hidden popups, for money, iron, gold, gems and dust, each a
 * background image with a text label. The owner adds the root through getBuildingPopup, shows
 * single popups and sets their text. Each show call makes a popup visible and registers it with
 * the PopupAnimator. updatePopups then packs the shown popups into place, so it should run after
 * popups are shown.
 */
package com.quateria.kingssmith.view.states.utils.construction;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiElement;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widgets.TextLabel;
import she.jME.simpleGUI.widget.text.LetterFactory;

public final class ResourcePopups {

	/**
	 * One font is shared by all labels of every instance, because the field is static.
	 */
	private final static LetterFactory labelStyle = new FinalFont();

	/**
	 * The parent of all five popups and the only element given out, through getBuildingPopup.
	 */
	private Container rootContainer;

	private Container moneyContainer;
	private GuiImage moneyBackground;
	private TextLabel moneyLabel;
	private Container ironContainer;
	private GuiImage ironBackground;
	private TextLabel ironLabel;
	private Container goldContainer;
	private GuiImage goldBackground;
	private TextLabel goldLabel;
	private Container gemsContainer;
	private GuiImage gemsBackground;
	private TextLabel gemsLabel;
	private Container dustContainer;
	private GuiImage dustBackground;
	private TextLabel dustLabel;

	/**
	 * Holds only the popups registered through the show methods; popups that were never shown are
	 * not moved.
	 */
	private PopupAnimator animator = new PopupAnimator();

	public ResourcePopups() {
		this.rootContainer = new Container("BuildingConstructionPopupContainer");

		this.moneyContainer = new Container("MoneyPopupContainer");
		// Money starts at y 25, the same as the animator's base position, so its place does not
		// change when animated.
		this.moneyContainer.setPosition(0f, 25f, 0f);
		// The second argument rises from 0 for money to 4 for dust, giving each popup its own
		// layer in the root.
		this.rootContainer.addChild(moneyContainer, 0f);

		// Every popup starts hidden; only the matching show method makes it visible.
		this.moneyContainer.setVisible(false);

		this.moneyBackground = new GuiImage("PopupMoneyBackground");
		this.moneyContainer.addChild(moneyBackground, 0f);
		this.moneyBackground.setSize(70f, 40f);
		// The same tooltip texture serves as the money background, while the resource popups use
		// their own icons.
		this.moneyBackground.addTexture("", "/resources/textures/gui/tooltip.png");

		this.moneyLabel = new TextLabel("PopUpMoneyLabel");
		// The label gets a higher layer value (1) than its background (0), so the text draws above
		// the image.
		this.moneyLabel.setPosition(0f, 3f, 0f);
		this.moneyContainer.addChild(moneyLabel, 1f);
		this.moneyLabel.setFont(ResourcePopups.labelStyle);
		this.moneyLabel.setWidth(20);
		this.moneyLabel.setHeight(20);
		this.moneyLabel.setFontSize(10f);

		this.ironContainer = new Container("IronPopupContainer");
		// The starting y values of 5, -15, -30 and -45 hold only until updatePopups, which moves
		// the shown resource popups to the animator's slots.
		this.ironContainer.setPosition(0f, 5f, 0f);
		this.rootContainer.addChild(ironContainer, 1f);

		this.ironContainer.setVisible(false);

		this.ironBackground = new GuiImage("PopupIronBackground");
		this.ironContainer.addChild(ironBackground, 0f);
		this.ironBackground.setSize(80f, 40f);
		this.ironBackground.addTexture("", "/resources/textures/gui/ironicon.png");

		this.ironLabel = new TextLabel("PopUpIronLabel");
		// Resource labels sit 15 to the right of their icon's origin and use a smaller font (7
		// against 10) than the money label.
		this.ironLabel.setPosition(15f, 5f, 0f);
		this.ironContainer.addChild(ironLabel, 1f);
		this.ironLabel.setFont(ResourcePopups.labelStyle);
		this.ironLabel.setWidth(15);
		this.ironLabel.setHeight(15);
		this.ironLabel.setFontSize(7f);

		this.goldContainer = new Container("GoldPopupContainer");
		this.goldContainer.setPosition(0f, -15f, 0f);
		this.rootContainer.addChild(goldContainer, 2f);

		this.goldContainer.setVisible(false);

		this.goldBackground = new GuiImage("PopupGoldBackground");
		this.goldContainer.addChild(goldBackground, 0f);
		this.goldBackground.setSize(80f, 40f);
		this.goldBackground.addTexture("", "/resources/textures/gui/goldicon.png");

		this.goldLabel = new TextLabel("PopUpGoldLabel");
		this.goldLabel.setPosition(15f, 5f, 0f);
		this.goldContainer.addChild(goldLabel, 1f);
		this.goldLabel.setFont(ResourcePopups.labelStyle);
		this.goldLabel.setWidth(15);
		this.goldLabel.setHeight(15);
		this.goldLabel.setFontSize(7f);

		this.gemsContainer = new Container("GemsPopupContainer");
		this.gemsContainer.setPosition(0f, -30f, 0f);
		this.rootContainer.addChild(gemsContainer, 3f);

		this.gemsContainer.setVisible(false);

		this.gemsBackground = new GuiImage("PopupGemsBackground");
		this.gemsContainer.addChild(gemsBackground, 0f);
		this.gemsBackground.setSize(80f, 40f);
		this.gemsBackground.addTexture("", "/resources/textures/gui/gemsicon.png");

		this.gemsLabel = new TextLabel("PopUpGemsLabel");
		this.gemsLabel.setPosition(15f, 5f, 0f);
		this.gemsContainer.addChild(gemsLabel, 1f);
		this.gemsLabel.setFont(ResourcePopups.labelStyle);
		this.gemsLabel.setWidth(15);
		this.gemsLabel.setHeight(15);
		this.gemsLabel.setFontSize(7f);

		this.dustContainer = new Container("DustPopupContainer");
		this.dustContainer.setPosition(0f, -45f, 0f);
		this.rootContainer.addChild(dustContainer, 4f);

		this.dustContainer.setVisible(false);

		this.dustBackground = new GuiImage("PopupDustBackground");
		this.dustContainer.addChild(dustBackground, 0f);
		this.dustBackground.setSize(80f, 40f);
		this.dustBackground.addTexture("", "/resources/textures/gui/powdericon.png");

		this.dustLabel = new TextLabel("PopUpDustLabel");
		this.dustLabel.setPosition(15f, 5f, 0f);
		this.dustContainer.addChild(dustLabel, 1f);
		this.dustLabel.setFont(ResourcePopups.labelStyle);
		this.dustLabel.setWidth(15);
		this.dustLabel.setHeight(15);
		this.dustLabel.setFontSize(7f);
	}

	public final GuiElement getBuildingPopup() {
		return this.rootContainer;
	}

	/**
	 * Each call also increments the animator's count, so showing the same popup twice counts it
	 * twice.
	 */
	public final void showMoneyPopup() {
		this.moneyContainer.setVisible(true);
		this.animator.setMoneyPopup(this.moneyContainer);
	}

	public final void showIronPopup() {
		this.ironContainer.setVisible(true);
		this.animator.setIronPopup(this.ironContainer);
	}

	public final void showGoldPopup() {
		this.goldContainer.setVisible(true);
		this.animator.setGoldPopup(this.goldContainer);
	}

	public final void showGemsPopup() {
		this.gemsContainer.setVisible(true);
		this.animator.setGemsPopup(this.gemsContainer);
	}

	public final void showDustPopup() {
		this.dustContainer.setVisible(true);
		this.animator.setDustPopup(this.dustContainer);
	}

	/**
	 * The setters only change text; whether a popup is visible is left to the show methods.
	 */
	public final void setMoneyText(String displayText) {
		this.moneyLabel.setText(displayText);
	}

	public final void setIronText(String displayText) {
		this.ironLabel.setText(displayText);
	}

	public final void setGoldText(String displayText) {
		this.goldLabel.setText(displayText);
	}

	public final void setGemsText(String displayText) {
		this.gemsLabel.setText(displayText);
	}

	public final void setDustText(String displayText) {
		this.dustLabel.setText(displayText);
	}
	
	/**
	 * Call after any show method; positions stay as built until this runs.
	 */
	public final void updatePopups() {
		this.animator.animate();
	}
}
