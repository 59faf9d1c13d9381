package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerManager;
import com.quateria.kingssmith.utils.dock.DockContainer;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class PlayerEntryClickListener extends ClickAdapter {

	private final DockContainer dialog;
	private final PlayerData player;
	
	PlayerEntryClickListener(MainMenuState owner, DockContainer dialog, PlayerData player) {
		this.dialog = dialog;
		this.player = player;
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		dialog.setVisible(false);
		// PlayerLoadedListener shows the map, options and credits buttons and stores the name as
		// the last player.
		PlayerManager.getInstance().setPlayer(player);
	}
}
