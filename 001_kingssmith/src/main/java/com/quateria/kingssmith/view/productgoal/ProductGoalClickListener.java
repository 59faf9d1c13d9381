package com.quateria.kingssmith.view.productgoal;

import she.utils.scriptEvents.TimerCallback;

/**
 * Fader callback that removes this goal view from its owner when fired.
 */
final class ProductGoalClickListener implements TimerCallback
{
  private ProductGoal goal;

  ProductGoalClickListener(ProductGoal goal)
  {
    this.goal = goal;
  }

  public final void onClick()
  {
    goal.controller.removeGoal(goal);
  }
}
