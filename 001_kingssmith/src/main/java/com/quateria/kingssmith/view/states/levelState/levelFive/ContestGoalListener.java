/*
 * On any goal change, whatever the completed flag, hides the armour portrait, creates the sell
 * goal and triggers the armour event. The shop controller must be a ContestRoundTwo, or the cast
 * fails.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;

final class ContestGoalListener implements GoalListener {
	private Level53State controller;

	ContestGoalListener(Level53State controller) {
		this.controller = controller;
	}

	public final void onGoalChanged(Goal incompletePowerUpGoalCopy,
			boolean completed) {
		this.controller.portraitArmour.hide();
		this.controller.createSellGoal();
		((ContestRoundTwo) this.controller.shopController)
				.triggerArmourEvent();
	}

	public final void onGoalComplete() {
	}
}
