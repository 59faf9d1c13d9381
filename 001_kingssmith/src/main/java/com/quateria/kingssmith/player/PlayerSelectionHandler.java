/*
 * When a new name is entered, writes a fresh PlayerData for it, records it as the last player and
 * calls start again. start then finds that name in player.ini and loads the file just written. At
 * level 1 that file has no stars, so the load succeeds.
 */
package com.quateria.kingssmith.player;

import com.quateria.kingssmith.view.states.utils.nameinput.NameListener;

import java.util.logging.Logger;

/**
 * Only works with a selector built by its gui constructor, because start shows its view when
 * loading fails.
 */
final class PlayerSelectionHandler implements NameListener {
	
	private PlayerSelector selector;
	
	PlayerSelectionHandler( PlayerSelector selector ) {
		this.selector = selector;
	}

	public final void onNameEntered( String playerName ) {
	    //new player init
    	
	    selector.saveFile = new PlayerSaveFile();
    	PlayerData player = new PlayerData( playerName );
    	selector.saveFile.saveGame( player );
    	selector.config = new PlayerConfig();
    	selector.config.saveLastPlayer(playerName);
        Logger.getLogger( "main" ).info( "Player created: " + playerName );
        selector.start();
	}
}
