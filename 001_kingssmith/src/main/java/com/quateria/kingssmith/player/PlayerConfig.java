/*
 * Keeps the name of the last active player in a player.ini properties file under the user's home
 * directory plus Game.getDataDirectory(). getLastPlayer rereads the file on every call, and it
 * returns null when the file is missing, cannot be parsed, or has no lastPlayer key.
 * saveLastPlayer overwrites the file with that single key and creates the data directory first if
 * it is absent. A failure in either direction is logged to the "main" logger and never propagates
 * to the caller.
 */
package com.quateria.kingssmith.player;

import com.quateria.kingssmith.Game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PlayerConfig {
	
	/**
	 * Any exception while opening or loading the file becomes a SEVERE log entry and a null
	 * result, so callers only need to check for null.
	 */
	private static Properties loadProperties() {
		try {
			String userHome = System.getProperty( "user.home" );
            File sfile = new File( userHome + Game.getDataDirectory() + "/player.ini" );			
			
			if( !sfile.exists() ) {
				Logger.getLogger( "main" ).log( Level.WARNING, "Player.ini file not found" );
				return null;
			}
			
	        Properties properties = new Properties();
	        try( FileInputStream inputstream = new FileInputStream( sfile ) ) {
	        	properties.load( inputstream );
	        }
	        
	        return properties;
	        
		} catch(Exception e) {
			Logger.getLogger( "main" ).log( Level.SEVERE, "Exception thrown during parsing Player.ini file.", e );
            return null;
		}
	}
	
	public final String getLastPlayer( ) {
		Properties properties = loadProperties();
		if( properties == null ) return null;
	
		return properties.getProperty( "lastPlayer" );
	}

	/**
	 * The key is set before the try block, so a null name throws from Properties.setProperty
	 * instead of returning false. Only IOException while writing gives the false result.
	 */
	public static boolean saveLastPlayer( String lastPlayer ) {
        Properties properties = new Properties();
        properties.setProperty( "lastPlayer", lastPlayer );

        String userHome = System.getProperty( "user.home" );
        File dir = new File( userHome + Game.getDataDirectory() );
        if( !dir.exists() ) dir.mkdirs();
        
        File sfile = new File( dir, "/player.ini" );
	    try {
	        try( FileOutputStream outputStream = new FileOutputStream( sfile ) ) {
	        	properties.store( outputStream , null);
	        }
	        return true;
	    } catch( IOException e ) {
	    	Logger.getLogger( "main" ).log( Level.SEVERE, "Init player file can not be saved. LastPlayer: " + lastPlayer, e );
	    }
	    return false;
	}
}
