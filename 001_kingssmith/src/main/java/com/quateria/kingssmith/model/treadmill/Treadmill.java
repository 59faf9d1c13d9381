/*
 * Stores a speed and an incline behind the Position2D x and y accessors, so code that drives a 2D
 * position can set them, and every setX or setY tells each TreadmillListener the current pair
 * through onMove. The running and active flags both start true and notify start and stop, or
 * activation and deactivation, only when their value actually changes.
 */
package com.quateria.kingssmith.model.treadmill;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import she.utils.scriptEvents.plugins.position.Position2D;

public final class Treadmill implements Position2D
{
    private boolean running;
    private boolean active;
    private float speed;
    private float incline;
    /**
     * Fixed at 200, since no setter changes it.
     */
    private float maxSpeed = 200f;
    private List listeners;

    public Treadmill() {
        running = true;
        active = true;
        listeners = new ArrayList();
    }

    public final void addListener(TreadmillListener tl) {
        listeners.add(tl);
    }

    private void notifyMove(float speed, float incline) {
        for(Iterator i = listeners.iterator(); i.hasNext(); ) {
            TreadmillListener tl = (TreadmillListener)i.next();
            tl.onMove(speed, incline);
        }
    }

    /**
     * Maps tiers 1 to 7 to fixed speeds, for example tier 3 gives 250; any other tier, including 0
     * or a negative one, gives 0.
     */
    public static int presetSpeed(int tier)
    {
        switch(tier)
        {
            case 1:
                return 100;

            case 2:
                return 150;

            case 3:
                return 250;

            case 4:
                return 400;

            case 5:
                return 1000;

            case 6:
                return 1500;

            case 7:
                return 2000;
        }
        return 0;
    }

    public final boolean isRunning() {
        return running;
    }

    public final void setRunning(boolean running) {
        // Setting the current value again fires nothing, so listeners see exactly one start or
        // stop per change.
        if (this.running == running) return;

        this.running = running;

        if (this.running) {
            for(Iterator i = listeners.iterator(); i.hasNext(); ) {
                TreadmillListener tl = (TreadmillListener)i.next();
                tl.onStart();
            }
        } else {
            for(Iterator i = listeners.iterator(); i.hasNext(); ) {
                TreadmillListener tl = (TreadmillListener)i.next();
                tl.onStop();
            }
        }
    }

    /**
     * x carries the speed; listeners get the new speed together with the unchanged incline.
     */
    public final void setX(float speed) {
        this.speed = speed;
        notifyMove(this.speed, incline);
    }

    /**
     * y carries the incline, sent together with the current speed.
     */
    public final void setY(float incline) {
        this.incline = incline;
        notifyMove(this.speed, incline);
    }

    public final float getX(){
        return speed;
    }

    public final float getY() {
        return incline;
    }

    public final float getMaxSpeed() {
        return maxSpeed;
    }

    public final void setActive(boolean active) {
        // As in setRunning, only a real change notifies listeners.
        if(this.active == active) return;

        this.active = active;

        if(this.active) {
            for(Iterator i = listeners.iterator(); i.hasNext(); ) {
                TreadmillListener tl = (TreadmillListener)i.next();
                tl.onActivate();
            }
        } else {
            for(Iterator i = listeners.iterator(); i.hasNext(); ) {
                TreadmillListener tl = (TreadmillListener)i.next();
                tl.onDeactivate();
            }
        }
    }
}
