package com.quateria.kingssmith.view.goal.bonus;

import she.utils.scriptEvents.Callback;

/**
 * Kept in BonusGoal's package because it reads the package-private controller field.
 */
final class BonusGoalCallback implements Callback {
    private BonusGoal goal;

    // Hands the goal view back to its owner once the delay has elapsed
    @Override
    public final void call() {
        goal.controller.removeGoal(goal);
    }

    BonusGoalCallback(BonusGoal goal) {
        this.goal = goal;
    }

}
