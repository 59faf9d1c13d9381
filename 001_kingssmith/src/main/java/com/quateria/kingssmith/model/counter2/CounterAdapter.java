/*
 * Empty CounterListener; only onPlaced can be overridden, since the other methods are final.
 */
package com.quateria.kingssmith.model.counter2;

public class CounterAdapter implements CounterListener
{
    public final void onMove(float f, float f1){}
    public void onPlaced(Station station){}
    public final void onRemoved(Station station){}
}
