package com.quateria.kingssmith.view.goal.sell;

import she.utils.scriptEvents.TimerCallback;

/**
 * Fires when the goal view's delay timer ends.
 */
final class SellGoalTimerListener implements TimerCallback {

	private AbstractGoalView goalView;

	SellGoalTimerListener(AbstractGoalView goalView) {
		this.goalView = goalView;	
	}
	
	public final void onTimeout() {
		// Removes the view from its owner, so it disappears from the panel.
		goalView.owner.removeGoalView(goalView);
	}
}
