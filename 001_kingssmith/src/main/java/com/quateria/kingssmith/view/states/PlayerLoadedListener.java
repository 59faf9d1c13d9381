/*
 * Listens for player changes on the main menu: greets the new player by name, shows the map,
 * credits and option buttons, and stores the name as last player through a new PlayerConfig.
 */
package com.quateria.kingssmith.view.states;

import com.quateria.kingssmith.player.PlayerChangeListener;
import com.quateria.kingssmith.player.PlayerConfig;
import com.quateria.kingssmith.player.PlayerData;

final class PlayerLoadedListener implements PlayerChangeListener
{
	private MainMenuState menu;
	
	PlayerLoadedListener(MainMenuState menu) {
		this.menu = menu;
	}
	
	@Override
	public final void onPlayerChanged(PlayerData data)
	{
		// The text reads "Welcome, " plus the name plus " !", so a player named Ann sees "Welcome,
		// Ann !".
		menu.playerNameLabel.setText("Welcome, " + data.getName() + " !");
		menu.mapButton.setVisible(true);
		menu.creditsButton.setVisible(true);
		menu.optionButton.setVisible(true);
		PlayerConfig cfg = new PlayerConfig();
		cfg.saveLastPlayer(data.getName());
	}
}
