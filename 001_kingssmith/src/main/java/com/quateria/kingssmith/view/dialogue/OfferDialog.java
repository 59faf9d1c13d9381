package com.quateria.kingssmith.view.dialogue;

import com.quateria.kingssmith.view.FinalFont;

import she.jME.simpleGUI.widgets.Button;
import she.jME.simpleGUI.widgets.Container;
import she.jME.simpleGUI.widgets.GuiImage;
import she.jME.simpleGUI.widget.textblock.TextBlock;
import she.utils.scriptEvents.plugins.Plugin;

/**
 * Speech bubble of one speaker: a background, the speaker's portrait, the spoken lines and an
 * accept button. It is an event of a cutscene's script: built hidden, it shows when the script
 * reaches it and hides when it is stopped. With the accept button enabled, a click on it ends the
 * event. It can be run again.
 */
public abstract class OfferDialog extends Plugin {

	private Container container;
	private GuiImage background;
	private GuiImage portrait;
	private TextBlock actionText;
	private Button acceptButton;
	/**
	 * Set by enableAccept; without it the dialog stays up until its script stops it.
	 */
	private boolean acceptEnabled;

	protected OfferDialog(String portraitTexture) {
		container = new Container("OfferDialog container");

		background = new GuiImage("OfferDialog background");
		background.addTexture("", "/resources/textures/offerBackground.png");
		background.setSize(340, 200);
		background.setPosition(0, 0, 0);
		// Background on layer 0, portrait and text on layer 1, the button on layer 2.
		container.addChild(background, 0);

		portrait = new GuiImage("OfferDialog portrait");
		portrait.addTexture(portraitTexture, portraitTexture);
		portrait.setSize(85, 100);
		portrait.setPosition(-200, 40, 0);
		container.addChild(portrait, 1);

		// Lines are stacked downwards from the top left of the bubble.
		actionText = new TextBlock("OfferDialog text");
		actionText.setFont(new FinalFont());
		actionText.setOffset(18, 18);
		actionText.setFontSize(9);
		actionText.setLineSpacing(20);
		actionText.setPosition(-145, 70, 0);
		container.addChild(actionText, 1);

		acceptButton = new Button("OfferDialog accept");
		acceptButton.setDefaultTexture("/resources/textures/gui/acceptdef.png");
		acceptButton.setHoverTexture("/resources/textures/gui/accepthov.png");
		acceptButton.setPressedTexture("/resources/textures/gui/accepthov.png");
		acceptButton.setSize(50, 50);
		acceptButton.setPosition(140, -70, 0);
		acceptButton.addListener(new AcceptClickListener(this));
		container.addChild(acceptButton, 2);
		acceptButton.setVisible(false);
	}

	public final Container getContainer() {
		return container;
	}

	/**
	 * The spoken text, one addLine per line; an empty line gives a blank spacer.
	 */
	public final TextBlock getActionText() {
		return actionText;
	}

	/**
	 * Shows the accept button when the dialog runs, so the player can end it.
	 */
	public final void enableAccept() {
		acceptEnabled = true;
	}

	public final void setVisible(boolean visible) {
		container.setVisible(visible);
	}

	/**
	 * Accept clicked: hides the dialog and lets its script go on.
	 */
	final void accept() {
		if (running) {
			setActive(false);
			finish();
		}
	}

	@Override
	protected void onActivate(boolean value) {
		container.setVisible(value);
		container.setEnabled(value);
		acceptButton.setVisible(value && acceptEnabled);
	}

	@Override
	protected void onUpdate(float frameTime) {
	}
}
