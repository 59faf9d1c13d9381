/*
 * Process-wide holder of the current PlayerData, created lazily on the first getInstance call.
 * Registered PlayerChangeListeners are told each time a player is set.
 */
package com.quateria.kingssmith.player;

import java.util.Iterator;
import java.util.List;

public final class PlayerManager {

    private static PlayerManager instance;
    private PlayerData player;
    private List listeners;

    private PlayerManager() {
        listeners = new she.utils.NamedList("PlayerManager-listeners", 5);
    }

    /**
     * There is no locking, so the instance is created by whichever caller first finds it null.
     */
    public final static PlayerManager getInstance() {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public final void addPlayerListener(final PlayerChangeListener playerChangeListener) {
        listeners.add(playerChangeListener);
    }

    /**
     * The field is assigned before notifying, so a listener that calls getPlayer during the
     * callback already sees the new player.
     */
    public final void setPlayer(final PlayerData player) {
        this.player = player;
        for( final Iterator iterator = listeners.iterator(); iterator.hasNext();) {
            final PlayerChangeListener playerChangeListener = (PlayerChangeListener) iterator.next();
            playerChangeListener.onPlayerChanged( this.player );            
        }
    }

    public final PlayerData getPlayer() {
        return player;
    }
}
