/*
 * Sets the shield flag on Level16State whenever the watched goal changes. Once the weapon, shield
 * and armour flags are all true, it hides the portrait, deals the enchant goal and its view, and
 * makes the quest scene wait.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.BruceQuestScene;

final class GoldsmithCompleteHandler implements GoalListener {

	private Level16State level;
	
	GoldsmithCompleteHandler(Level16State l) {
		level = l;
	}
	
	@Override
	public final void onGoalChanged(Goal goal, boolean isComplete) {
		level.shieldReady = true;
		if (level.weaponReady && level.shieldReady && level.armourReady) {
			level.portraitView.hide();
			level.cards.addGoal(level.enchantModel);
			level.handView.addView(level.enchantView);
			((BruceQuestScene)level.shopController).waitForQuest();
		}
	}

	@Override
	public void onGoalComplete() {
		//NOOP
	}

}
