package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.player.PlayerManager;
import she.jME.simpleGUI.widgets.ClickAdapter;

final class DeletePlayerClickListener extends ClickAdapter {

	private MainMenuState owner;
	
	DeletePlayerClickListener(MainMenuState owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(int deltaX, int deltaY) {
		// The sign asks to confirm; DeletePlayerHandler deletes the player on OK.
		owner.scene.show(PlayerManager.getInstance().getPlayer().getName());
	}
}
