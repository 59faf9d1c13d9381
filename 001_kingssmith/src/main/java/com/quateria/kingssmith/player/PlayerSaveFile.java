/*
 * Saves and restores a player as a properties file <name>.ini in a saves folder under the user's
 * home directory plus Game.getDataDirectory(). saveGame writes one key per PlayerData field, and
 * loadGame reads the same keys back through the setters to rebuild the object. Per-level stars are
 * keyed star1 up to star(lastLevel-1), and the bonus stars appear only when they are set.
 * readProperties does the file lookup and parsing for loading. Load failures give null, save
 * failures give false, and both are logged to the "main" logger.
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

public final class PlayerSaveFile {

    /**
     * Returns null when the file is missing or unreadable, or when any value fails to parse. A
     * partly filled player is never returned.
     */
    public final PlayerData loadGame( String playerName ) {
    	Properties properties = readProperties( "/saves/" + playerName + ".ini" );
    	if( properties == null ) return null;
    	
        // The new object has no points listeners yet, so the setPoints call below notifies nobody.
        PlayerData onLoadPlayer = new PlayerData( playerName );
        
        try {
        	// Integer.parseInt throws NumberFormatException on a missing key (null), and the catch
        	// below turns that into a null result.
        	onLoadPlayer.setPoints( Integer.parseInt( properties.getProperty( "points" ) ) );
        	// This must run before the star loop, because the loop bound reads getLastLevel.
        	onLoadPlayer.setLastLevel( Integer.parseInt( properties.getProperty( "lastLevel" ) ) );
        	onLoadPlayer.setBlueprints( Integer.parseInt( properties.getProperty( "blueprints" ) ) );
        	
        	// Boolean.parseBoolean gives false for a missing key or any text other than "true" in
        	// any case, so absent flags load as false.
        	onLoadPlayer.setSmithyUpgrade1( Boolean.parseBoolean( properties.getProperty( "smithyUpg1" ) ) );
        	onLoadPlayer.setSmithyUpgrade2( Boolean.parseBoolean( properties.getProperty( "smithyUpg2" ) ) );
        	onLoadPlayer.setFoundryUpgrade1( Boolean.parseBoolean( properties.getProperty( "foundryUpg1" ) ) );
        	onLoadPlayer.setFoundryUpgrade2( Boolean.parseBoolean( properties.getProperty( "foundryUpg2" ) ) );
        	onLoadPlayer.setJeweleryUpgrade1( Boolean.parseBoolean( properties.getProperty( "jeweleryUpg1" ) ) );
        	onLoadPlayer.setJeweleryUpgrade2( Boolean.parseBoolean( properties.getProperty( "jeweleryUpg2" ) ) );
        	
        	onLoadPlayer.setEnchanterUpgrade1( Boolean.parseBoolean( properties.getProperty( "enchanterUpg1" ) ) );
        	onLoadPlayer.setEnchanterUpgrade2( Boolean.parseBoolean( properties.getProperty( "enchanterUpg2" ) ) );
        	
        	// For lastLevel 4 this reads star1 to star3. A missing key makes valueOf throw
        	// NullPointerException, and an unknown name throws IllegalArgumentException; either
        	// aborts the whole load.
        	for( int i = 1; i < onLoadPlayer.getLastLevel(); i++ ) {
                onLoadPlayer.setStar( i, LEVEL_STAR.valueOf( properties.getProperty( "star" + i ) ) );
        		
        	}
        	// Bonus stars are optional keys. An absent key leaves the field null, and a present
        	// one passes through the only-upgrade setter, which always accepts it over null.
        	if( properties.getProperty( "bonusStar1" ) != null ) onLoadPlayer.setBonusStar1( LEVEL_STAR.valueOf( properties.getProperty( "bonusStar1" ) ) );
        	if( properties.getProperty( "bonusStar2" ) != null ) onLoadPlayer.setBonusStar2( LEVEL_STAR.valueOf( properties.getProperty( "bonusStar2" ) ) );
        	if( properties.getProperty( "bonusStar3" ) != null ) onLoadPlayer.setBonusStar3( LEVEL_STAR.valueOf( properties.getProperty( "bonusStar3" ) ) );
        	if( properties.getProperty( "bonusStar4" ) != null ) onLoadPlayer.setBonusStar4( LEVEL_STAR.valueOf( properties.getProperty( "bonusStar4" ) ) );
        	if( properties.getProperty( "bonusStar5" ) != null ) onLoadPlayer.setBonusStar5( LEVEL_STAR.valueOf( properties.getProperty( "bonusStar5" ) ) );
        	
        	onLoadPlayer.setFoundry( Boolean.parseBoolean( properties.getProperty( "foundry" ) ) );
        	onLoadPlayer.setJewelery( Boolean.parseBoolean( properties.getProperty( "jewelery" ) ) );
        	onLoadPlayer.setEnchanter( Boolean.parseBoolean( properties.getProperty( "enchanter" ) ) );
        	
        	onLoadPlayer.setIncomeBoost1( Boolean.parseBoolean( properties.getProperty( "incomeBoost1" ) ) );
        	onLoadPlayer.setIncomeBoost2( Boolean.parseBoolean( properties.getProperty( "incomeBoost2" ) ) );
        	onLoadPlayer.setCaravanUpgrade1( Boolean.parseBoolean( properties.getProperty( "caravanUpg1" ) ) );
        	onLoadPlayer.setCaravanUpgrade2( Boolean.parseBoolean( properties.getProperty( "caravanUpg2" ) ) );
        	onLoadPlayer.setSaleUpgrade1( Boolean.parseBoolean( properties.getProperty( "saleUpg1" ) ) );
        	onLoadPlayer.setSaleUpgrade2( Boolean.parseBoolean( properties.getProperty( "saleUpg2" ) ) );
        	
        } catch(Exception e) {
            // Any exception from the parsing above is caught here, so callers only see null.
            Logger.getLogger( "main" ).log( Level.SEVERE, "Exception thrown during parsing .ini file for player: " + playerName, e );
            return null;
        }
        return onLoadPlayer;
    }

	/**
	 * The relative path is appended directly to the data directory path, so it needs its own
	 * leading separator, as in "/saves/". The result is null if the file does not exist or cannot
	 * be loaded.
	 */
	private static Properties readProperties( String relativePath ) {
		try {
	    	String userHome = System.getProperty( "user.home" );
	        File sfile = new File( userHome + Game.getDataDirectory() + relativePath );
	        
			if( !sfile.exists() ) {
				Logger.getLogger( "main" ).severe( relativePath + " file not found" );
				return null;
			}
			
	        FileInputStream inputstream = new FileInputStream( sfile );
	        Properties properties = new Properties();
	        // The finally block closes the stream even when load throws. The exception still
	        // reaches the outer catch, which returns null.
	        try {
	        	properties.load( inputstream );
	        } finally {
	        	inputstream.close();
	        }
	        
	        return properties;
	        
		} catch( Exception e ) {
			Logger.getLogger( "main" ).log( Level.SEVERE, "Exception thrown during parsing Player.ini file.", e );
            return null;
		}
    }


    /**
     * Builds a fresh Properties object and replaces any existing file. It returns true once the
     * file has been stored and false on an IOException.
     */
    public final boolean saveGame( PlayerData player ) {
    	
        Properties properties = new Properties();
        properties.setProperty( "points", String.valueOf( player.getPoints() ) );
        properties.setProperty( "lastLevel", String.valueOf( player.getLastLevel() ) );
        properties.setProperty( "blueprints", String.valueOf( player.getBlueprints() ) );
        
    	properties.setProperty( "smithyUpg1", String.valueOf( player.isSmithyUpgrade1() ) );
    	properties.setProperty( "smithyUpg2", String.valueOf( player.isSmithyUpgrade2() ) );
    	properties.setProperty( "foundryUpg1", String.valueOf( player.isFoundryUpgrade1() ) );
    	properties.setProperty( "foundryUpg2", String.valueOf( player.isFoundryUpgrade2() ) );
    	properties.setProperty( "jeweleryUpg1", String.valueOf( player.isJeweleryUpgrade1() ) );
    	properties.setProperty( "jeweleryUpg2", String.valueOf( player.isJeweleryUpgrade2() ) );
    	properties.setProperty( "enchanterUpg1", String.valueOf( player.isEnchanterUpgrade1() ) );
    	properties.setProperty( "enchanterUpg2", String.valueOf( player.isEnchanterUpgrade2() ) );
    	
        // getStar(i) must be non-null for every level below lastLevel. Otherwise toString throws
        // NullPointerException, which the IOException handler below does not catch.
        for( int i = 1; i < player.getLastLevel(); i++ ) {
            properties.setProperty( "star" + i, player.getStar( i ).toString() );        	
        }
        
        // String.valueOf on an enum gives its constant name, which is what LEVEL_STAR.valueOf
        // expects in loadGame. Null stars are left out so that loadGame skips them.
        if( player.getBonusStar1() != null ) properties.setProperty( "bonusStar1", String.valueOf( player.getBonusStar1() ) );
        if( player.getBonusStar2() != null ) properties.setProperty( "bonusStar2", String.valueOf( player.getBonusStar2() ) );
        if( player.getBonusStar3() != null ) properties.setProperty( "bonusStar3", String.valueOf( player.getBonusStar3() ) );
        if( player.getBonusStar4() != null ) properties.setProperty( "bonusStar4", String.valueOf( player.getBonusStar4() ) );
        if( player.getBonusStar5() != null ) properties.setProperty( "bonusStar5", String.valueOf( player.getBonusStar5() ) );
         
        properties.setProperty( "foundry", String.valueOf( player.isFoundry() ) );
        properties.setProperty( "jewelery", String.valueOf( player.isJewelery() ) );
        properties.setProperty( "enchanter", String.valueOf( player.isEnchanter() ) );
        
        properties.setProperty( "incomeBoost1", String.valueOf( player.isIncomeBoost1() ) );
        properties.setProperty( "incomeBoost2", String.valueOf( player.isIncomeBoost2() ) );
        properties.setProperty( "caravanUpg1", String.valueOf( player.isCaravanUpgrade1() ) );
        properties.setProperty( "caravanUpg2", String.valueOf( player.isCaravanUpgrade2() ) );
    	properties.setProperty( "saleUpg1", String.valueOf( player.isSaleUpgrade1() ) );
    	properties.setProperty( "saleUpg2", String.valueOf( player.isSaleUpgrade2() ) );
    	
        String userHome = System.getProperty( "user.home" );
        // Creates the saves directory on the first save so that the FileOutputStream below can
        // create the file.
        File dir = new File( userHome + Game.getDataDirectory() + "/saves/" );
        if( !dir.exists() ) dir.mkdirs();
        
        // The file is named after the player, which lets loadGame find it by name and lets
        // SaveFileList recover the name by removing ".ini".
        File sfile = new File( dir, player.getName() + ".ini" );
        try {
            FileOutputStream outputStream = new FileOutputStream( sfile );
            try {
            	properties.store( outputStream , null);
            } finally {
            	outputStream.close();
            }
            return true;
        } catch( IOException e ) {
        	Logger.getLogger( "main" ).log( Level.SEVERE, "Player file can not be saved: " + player.getName(), e );        	
        }
        return false;
    }   
    
}
