/*
 * Receives Treadmill changes: speed and incline pairs, start and stop, activation and
 * deactivation.
 */
package com.quateria.kingssmith.model.treadmill;

public interface TreadmillListener
{
    public abstract void onMove(float f, float f1);
    public abstract void onStart();
    public abstract void onStop();
    public abstract void onActivate();
    public abstract void onDeactivate();
}
