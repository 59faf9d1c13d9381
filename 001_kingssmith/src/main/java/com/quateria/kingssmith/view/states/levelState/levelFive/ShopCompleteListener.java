/*
 * Goal listener for Level53State. On any goal change, whatever isComplete says, it hides
 * portraitShield, creates the gold goal and triggers the shield event on the ContestRoundTwo
 * controller. onGoalComplete does nothing.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;

final class ShopCompleteListener implements GoalListener {
	private Level53State owner;

	ShopCompleteListener(Level53State owner) {
		this.owner = owner;
	}

	@Override
	public void onGoalComplete() {
	}

	@Override
	public void onGoalChanged(Goal goal, boolean isComplete) {	
		this.owner.portraitShield.hide();
		this.owner.createGoldGoal();
		((ContestRoundTwo) this.owner.shopController).triggerShieldEvent();
	}
        
}
