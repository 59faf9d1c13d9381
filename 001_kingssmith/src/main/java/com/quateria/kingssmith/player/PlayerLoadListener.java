/*
 * Callback through which PlayerSelector hands over each successfully loaded player.
 */
package com.quateria.kingssmith.player;

public interface PlayerLoadListener {
	
	void onPlayerLoaded( PlayerData player );
	
}
