package com.quateria.kingssmith.player;

/**
 * The listener interface for receiving playerChange events. The class that is interested in processing a
 * playerChange event implements this interface, and the object created with that class is registered with a
 * component using the component's addPlayerListener method. When
 * the playerChange event occurs, that object's appropriate
 * method is invoked.
 */
public interface PlayerChangeListener {
    
    /**
     * On player changed.
     * 
     * @param playerData
     */
    void onPlayerChanged(PlayerData playerData);
}
