/*
 * Listens to the weapon order in Level33State: each change of that goal sets queenSecondDone. Any
 * call that then finds all three flags true hides the store, adds a gold goal and calls
 * triggerWait on the quest scene.
 */
package com.quateria.kingssmith.view.states.levelState.levels;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.dialogue.BlacksmithQuestState;

final class SecondOrderListener implements GoalListener {
	private Level33State level;

	SecondOrderListener(Level33State level) {
		this.level = level;
	}

	@Override
	public void onGoalChanged(Goal goal, boolean firstRun) {
		level.queenSecondDone = true;
		// once all three orders are done, the store closes and a gold goal follows
		if (level.queenFirstDone && level.queenSecondDone && level.queenThirdDone) {
			level.storePlace.hide();
			
			// Same target rule as in FirstOrderListener: current money plus 10000, passed to
			// ObservedInt.roundUp with fixed arguments.
			level.goldCounter = new ObservedInt(ObservedInt.roundUp(level.game.getMoney() + 10000, 25000, 15000, 1000));
			level.goldView = new ResourceView(level.goldCounter);
			level.cards.addGoal(level.goldCounter);
			level.handView.addView(level.goldView);
			level.game.addListener(level.goldCounter);
			((BlacksmithQuestState) level.shopController).triggerWait();
		}
	}
	
	@Override
	public void onGoalComplete() {}
}
