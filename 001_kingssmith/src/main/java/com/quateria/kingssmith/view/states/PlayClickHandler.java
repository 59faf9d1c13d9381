/*
 * Handles the options' apply button: plays the "click" sound, applies the option state's settings,
 * then disables that same apply button.
 */
package com.quateria.kingssmith.view.states;

import she.jME.sound.SoundManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class PlayClickHandler extends ClickAdapter
{
	private OptionState owner;
	
	PlayClickHandler(OptionState owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(int deltaX, int deltaY)
	{
		SoundManager.getInstance().play("click");
		owner.applySettings();
		owner.applyButton.setEnabled(false);
	}
}
