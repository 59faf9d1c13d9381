/*
 * Timer callback that Counter attaches for one station. When called, it queues the station in the
 * counter's expired list so that update drops the timer, then tells each StationListener of the
 * placement.
 */
package com.quateria.kingssmith.model.counter2;

import java.util.Iterator;

import she.utils.scriptEvents.Callback;

final class DelayedPlacement implements Callback
{
    private final Station station;
    private Counter counter;

    DelayedPlacement(Counter newCounter, Station newStation) {
        counter = newCounter;
        station = newStation;
    }

    public final void call() {
        counter.expired.add(station);

        for(Iterator i = counter.listeners.iterator(); i.hasNext();) {
            StationListener sl = (StationListener)i.next();
            sl.onPlaced(station);
        }
    }
}
