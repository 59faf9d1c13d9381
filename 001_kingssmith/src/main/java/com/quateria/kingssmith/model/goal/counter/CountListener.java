/*
 * Receives ProductCountGoal's target and running count after each matching status change.
 */
package com.quateria.kingssmith.model.goal.counter;

public interface CountListener {
    void onCountChanged(int threshold, int amount);
}
