package com.quateria.kingssmith.view.goal.repair;

import she.utils.scriptEvents.Callback;

/**
 * Kept in RepairGoal's package because it reads the package-private controller field.
 */
final class RepairGoalCallback implements Callback {
    private RepairGoal goal;

    // Hands the goal view back to its owner once the delay has elapsed
    @Override
    public final void call() {
        goal.controller.removeGoal(goal);
    }

    RepairGoalCallback(RepairGoal goal) {
        this.goal = goal;
    }

}
