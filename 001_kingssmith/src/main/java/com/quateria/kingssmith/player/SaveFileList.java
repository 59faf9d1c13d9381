/*
 * Finds saved players by listing the .ini files in the saves directory, creating that directory if
 * needed, and removing the four-character extension. For example, "hero.ini" becomes "hero".
 * loadAllPlayers loads each name through PlayerSaveFile and leaves out any save that returns null.
 */
package com.quateria.kingssmith.player;

import com.quateria.kingssmith.Game;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveFileList {

	private PlayerSaveFile saveFile = new PlayerSaveFile();
	
	public final List loadAllPlayers() {
		List players = new ArrayList();
		
		final List saveNames = listSaveNames();
		for( final Iterator i = saveNames.iterator(); i.hasNext(); ) {
			String saveName = ( String ) i.next();
			PlayerData player = saveFile.loadGame( saveName );
			if( player != null ) {
				players.add( player );
			}
		}
		return players;
	}
	
	public final List listSaveNames() {
		
        String userHome = System.getProperty( "user.home" );
        File dir = new File( userHome + Game.getDataDirectory() + "/saves/" );
        if( !dir.exists() ) dir.mkdirs();

        String files[] = dir.list( new IniFileFilter( this ) );
		List saveNames = new ArrayList();
		// The filter accepts any letter case, so "HERO.INI" becomes "HERO". That name is then used
		// to open HERO.ini.
		for( int i = 0; i < files.length; i++ ) {
			saveNames.add( files[i].substring( 0, files[i].length() - 4 ) );
		}
		return saveNames;
	}
}
