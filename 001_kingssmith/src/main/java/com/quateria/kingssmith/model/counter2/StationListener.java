/*
 * Receives the placements and removals that Counter relays, with placements arriving only after
 * their delay.
 */
package com.quateria.kingssmith.model.counter2;

public interface StationListener
{
    void onPlaced(Station station);
    void onRemoved(Station station);
}
