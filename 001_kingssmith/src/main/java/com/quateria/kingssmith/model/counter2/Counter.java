/*
 * Holds each placed station behind a random one-shot timer: onPlaced starts the timer, update
 * advances all timers, and when one fires DelayedPlacement notifies the StationListeners and
 * queues the station in expired for update to drop. Removing a station whose timer is still
 * pending cancels it silently; other removals go straight to the listeners.
 */
package com.quateria.kingssmith.model.counter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import she.utils.RandomSource;
import she.utils.scriptEvents.plugins.timer.DelayTimer;

public final class Counter implements CounterListener
{

    /**
     * Keyed by station, so placing the same station again replaces its pending timer.
     */
    private Map timers;
    List expired;
    private int minDelay = 5;
    private int maxDelay = 15;

    public Counter() {
        timers = new HashMap();
        expired = new ArrayList();
        listeners = new ArrayList();
    }
    List listeners;
    public final void addListener(StationListener me){
        listeners.add(me);
    }

    public final void update(float dt) {
        DelayTimer timer;
        for (Iterator iterator = timers.values().iterator(); iterator.hasNext(); timer.update(dt)){
            timer = (DelayTimer)iterator.next();
        }

        // timers that fired during the pass are dropped afterwards
        if(expired.size() > 0) {
            for(Iterator i = expired.iterator(); i.hasNext();) {
                Station station = (Station)i.next();
                timers.remove(station);
            }

            expired.clear();
        }
    }

    public final void onMove(float x, float y) {
    }

    public final void onPlaced(Station station) {
        // listeners learn of the placement only after a random delay
        DelayedPlacement handler = new DelayedPlacement(this, station);
        // With 5 and 15 the bound is 11, so draws of 0 and 10 give delays of 5 and 15.
        DelayTimer timer = new DelayTimer(RandomSource.nextInt((maxDelay - minDelay) + 1) + minDelay);
        timer.setOneShot(true);
        timer.setActive(true);
        timer.addCallback(handler);
        timers.put(station, timer);
    }

    public final void onRemoved(Station station) {
        // Listeners never saw this placement, so they are not told of its removal.
        if(timers.containsKey(station)) {
            timers.remove(station);
            return;
        }

        for(Iterator i = listeners.iterator(); i.hasNext();) {
            StationListener sl = (StationListener)i.next();
            sl.onRemoved(station);
        }
    }

}
