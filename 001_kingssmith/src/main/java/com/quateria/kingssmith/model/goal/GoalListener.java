/*
 * Callbacks goals use to report to GoalManager: a change carrying a started flag, and
 * onGoalComplete.
 */
package com.quateria.kingssmith.model.goal;

public interface GoalListener {
    void onGoalChanged(Goal g, boolean isStarted);
    void onGoalComplete();
}
