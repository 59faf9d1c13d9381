/*
 * Callback fired once by a ProductGoal's timer; it asks that view's GoalOwner to remove the view.
 */
package com.quateria.kingssmith.view.productgoal;

import she.utils.scriptEvents.Callback;

final class ProductGoalClickListener implements Callback
{
  private ProductGoal goal;

  ProductGoalClickListener(ProductGoal goal)
  {
    this.goal = goal;
  }

  public final void call()
  {
    goal.controller.removeGoal(goal);
  }
}
