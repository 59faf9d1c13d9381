/*
 * Passes each player reported by the PlayerSelector to PlayerManager, which stores it as the
 * current player; the menu argument is not kept.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.player.PlayerData;
import com.quateria.kingssmith.player.PlayerLoadListener;
import com.quateria.kingssmith.player.PlayerManager;

final class PlayerListener implements PlayerLoadListener {
	PlayerListener(MainMenuState loaderInstance) {
	}

	@Override
	public final void onPlayerLoaded(final PlayerData player) {
		PlayerManager.getInstance().setPlayer(player);
	}
}
