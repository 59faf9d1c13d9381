/*
 * Reverses what PlayerLoadedListener shows: hides the given dialog and the menu's map, option and
 * credits buttons, then shows the player list. No click sound is played.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.utils.dock.DockContainer;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class ResetClickHandler extends ClickAdapter {

	private MainMenuState owner;
	private final DockContainer dialog;
	
	ResetClickHandler(MainMenuState owner, DockContainer dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		dialog.setVisible(false);
		owner.mapButton.setVisible(false);
		owner.optionButton.setVisible(false);
		owner.creditsButton.setVisible(false);
		owner.playerList.show();
	}
}
