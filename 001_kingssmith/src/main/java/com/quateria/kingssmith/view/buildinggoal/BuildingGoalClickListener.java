/*
 * Callback fired once by a BuildingGoal's timer; it asks that view's GoalOwner to remove the view.
 */
package com.quateria.kingssmith.view.buildinggoal;

import she.utils.scriptEvents.Callback;

final class BuildingGoalClickListener implements Callback
{
  private BuildingGoal goal;

  BuildingGoalClickListener(BuildingGoal goal)
  {
    this.goal = goal;
  }

  public final void call()
  {
    goal.controller.removeGoal(goal);
  }
}
