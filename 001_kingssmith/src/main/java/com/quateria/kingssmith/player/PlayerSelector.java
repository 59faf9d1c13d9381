/*
 * Decides which player to load at startup and reports the result to registered
 * PlayerLoadListeners. start reads the last player's name from PlayerConfig. If there is none, or
 * the save will not load, it shows the name-entry view, whose PlayerSelectionHandler creates a
 * player and calls start again. loadFirstSavedPlayer instead picks the first save that
 * SaveFileList reports. Only the gui constructor sets up the view and the listener list that these
 * methods use.
 */
package com.quateria.kingssmith.player;

import com.quateria.kingssmith.view.states.utils.nameinput.PlayerNameSetter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlayerSelector {
	
	PlayerConfig config;
	
	PlayerSaveFile saveFile;
	
	private PlayerNameSetter selectionView;
	
	private she.jME.simpleGUI.SimpleGUI gui;
	
	private List listeners;
	
	public PlayerSelector( she.jME.simpleGUI.SimpleGUI gui ) {
		this.gui = gui;
		listeners = new ArrayList();
		
		selectionView = new PlayerNameSetter();
		this.gui.add( selectionView.getContainer() );
		selectionView.hide();
		selectionView.addListener( new PlayerSelectionHandler( this ) );
	}
	
	public PlayerSelector() {
	}
	
	public final void addListener( PlayerLoadListener listener ) {
		listeners.add( listener );
	}
	
	public final void show() {
		selectionView.show();
	}

	public final void start() {
        config = new PlayerConfig();
        
        String lastPlayerName = config.getLastPlayer();
        // A name that is only whitespace counts as missing and opens name entry.
        if( lastPlayerName == null || lastPlayerName.trim().equals( "" ) ) {
        	selectionView.show();
        } else {
        	loadPlayer( lastPlayerName );
        }
	}
	
	/**
	 * Listeners are notified only for a player that loaded. On failure the name-entry view appears
	 * and no listener is called.
	 */
	private void loadPlayer( String lastPlayerName ) {
        saveFile = new PlayerSaveFile();
        PlayerData player = saveFile.loadGame( lastPlayerName );
        if( player == null ) {
        	selectionView.show();
        	return;
        }

        for( final Iterator i = listeners.iterator(); i.hasNext(); ) {
			PlayerLoadListener listener = ( PlayerLoadListener ) i.next();
			listener.onPlayerLoaded( player );
		}		
	}
	
	/**
	 * Takes whichever name comes first in the directory listing order. It records that name as the
	 * last player after the load attempt, even if the load failed and the view was shown.
	 */
	public final void loadFirstSavedPlayer() {
        SaveFileList list = new SaveFileList();
        List names = list.listSaveNames();
        String firstPlayersName = (( names != null && names.size() > 0 ) ? ( String ) names.get(0) : null);
        if( firstPlayersName == null ) {
        	selectionView.show();
        	return;
        }

        loadPlayer( firstPlayersName );
        config = new PlayerConfig();
        config.saveLastPlayer(firstPlayersName);		
	}
}
