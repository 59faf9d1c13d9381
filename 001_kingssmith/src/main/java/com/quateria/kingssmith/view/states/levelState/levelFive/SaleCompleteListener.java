/*
 * Hides the portrait of Level54 each time the goal it listens to changes, in either direction;
 * completion does nothing.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;

final class SaleCompleteListener implements GoalListener {
	private Level54 level;
	SaleCompleteListener(Level54 level) {
		this.level = level;
	}
	public void onGoalChanged(Goal changedGoal, boolean forward) {
		this.level.portrait.hide();
	}
	
	public void onGoalComplete() {
	}

}
