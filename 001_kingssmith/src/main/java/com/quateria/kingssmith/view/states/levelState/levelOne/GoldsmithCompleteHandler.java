package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.BruceQuestScene;

/**
 * Marks the goldsmith done on any goal change, whatever isComplete says. The quest wait starts
 * once every goal is complete.
 */
final class GoldsmithCompleteHandler implements GoalListener {

	private Level16State level;
	
	GoldsmithCompleteHandler(Level16State l) {
		level = l;
	}
	
	@Override
	public final void onGoalChanged(Goal goal, boolean isComplete) {
		level.setGoldsmithDone(true);
		// shopController must be a BruceQuestScene here.
		if (level.allGoalsComplete()) {
			level.beginQuestWait();
			((BruceQuestScene)level.shopController).waitForQuest();
		}
	}

	@Override
	public void onGoalComplete() {
		//NOOP
	}

}
