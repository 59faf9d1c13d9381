/*
 * Events a Station sends to its listeners on move, product placement and product removal.
 */
package com.quateria.kingssmith.model.counter2;

public interface CounterListener
{
    void onMove(float x, float y);
    void onPlaced(Station station);
    void onRemoved(Station station);
}
