/*
 * Callback for the AbstractGoalView delay timer; when the timer fires, it asks the view's
 * GoalOwner to remove that view.
 */
package com.quateria.kingssmith.view.goal.sell;

import she.utils.scriptEvents.Callback;

final class SellGoalTimerListener implements Callback {

	private AbstractGoalView goalView;

	SellGoalTimerListener(AbstractGoalView goalView) {
		this.goalView = goalView;	
	}
	
	public final void call() {
		goalView.owner.removeGoal(goalView);
	}
}
