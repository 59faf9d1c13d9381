/*
 * Completes while a reported population is at or above a fixed threshold and reopens when it falls
 * below.
 */
package com.quateria.kingssmith.model.goal;

public final class ThresholdGoal extends AbstractGoal {
    
    private int threshold;
    
    public ThresholdGoal(int threshold) {
        this.threshold = threshold;
    }
    
    /**
     * With threshold 50, population 50 notifies with started true, so GoalManager keeps the goal;
     * a later 49 clears it and calls notifyProgress.
     */
    public final void setPopulation(int population) {
        if (population >= threshold) {
            if (!completed) {
                completed = true;
                notifyListeners(true);
            }
        }
        else {
            if (completed) {
                completed = false;
                notifyProgress();
            }
        }
    }
    
    public final int getThreshold() {
        return threshold;
    }
}
