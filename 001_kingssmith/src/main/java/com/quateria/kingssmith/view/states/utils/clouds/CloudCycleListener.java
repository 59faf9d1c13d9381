package com.quateria.kingssmith.view.states.utils.clouds;

/**
 * Called when a cloud layer has completed one sweep across the screen.
 */
public interface CloudCycleListener {

    /**
     * 
     * @param layer
     *      The layer
     */
    public void onCycleEnd(final CloudLayer layer);
}
