package com.quateria.kingssmith.player;

/**
 * The listener interface for receiving points events. The class that is interested in processing a points
 * event implements this interface, and the object created with that class is registered with a component
 * using the component's addPointsListener method. When the points event occurs, that object's appropriate
 * method is invoked.
 */
public interface PointsListener {
    
    /**
     * On points changed.
     * 
     * @param playerPoints
     *            the player points
     */
    void onPointsChanged(final int playerPoints);

}
