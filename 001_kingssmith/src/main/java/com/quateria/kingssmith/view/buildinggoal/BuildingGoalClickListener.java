package com.quateria.kingssmith.view.buildinggoal;

import she.utils.scriptEvents.TimerCallback;

/**
 * Timer callback that removes its goal view from the owning controller when fired.
 */
final class BuildingGoalClickListener implements TimerCallback
{
  private BuildingGoal goal;

  BuildingGoalClickListener(BuildingGoal goal)
  {
    this.goal = goal;
  }

  public final void onClick()
  {
    goal.controller.removeGoal(goal);
  }
}
