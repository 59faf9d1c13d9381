/*
 * Click handler that flips the option state's windowed flag, shows the restart text, updates the
 * windowed label with the new value and flags the settings as changed.
 */
package com.quateria.kingssmith.view.states;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class ToggleAudioClickHandler extends ClickAdapter
{
	private OptionState owner;
	
	ToggleAudioClickHandler(OptionState owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(int deltaX, int deltaY)
	{
		owner.windowed = !owner.windowed;
		owner.restartText.setVisible(true);
		owner.setWindowedLabel(owner.windowed);
		owner.onSettingsChanged();
	}
}
