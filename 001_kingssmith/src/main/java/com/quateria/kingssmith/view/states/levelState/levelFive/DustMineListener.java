/*
 * When the weapon goal changes, hides the weapon store spot and opens a dust goal on Level53State.
 * A threshold is derived from the current dust and handed to the ContestRoundTwo controller. A
 * watcher and its view are built and registered before the controller's weapon event fires.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.model.resource.ResourceLevelWatcher;
import com.quateria.kingssmith.view.goal.ResourceGoalView;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;

final class DustMineListener implements GoalListener {
	private Level53State level;
	DustMineListener(Level53State level) {
		this.level = level;
	}
	public void onGoalChanged(Goal changedGoal, boolean forward) {
		// portraitDust is the weapon store spot created in initLevelContent, and it is hidden once
		// that goal moves.
		this.level.portraitDust.hide();
		int threshold = ResourceLevelWatcher.roundUp(this.level.game.getResource(RESOURCE.DUST), 500, 100, 50);
		((ContestRoundTwo) this.level.shopController).setDustGoal(threshold);
		this.level.dustWatcher = new ResourceLevelWatcher(RESOURCE.DUST, threshold, this.level.game);
		// ResourceDepositListener gets the same threshold the watcher was built with.
		this.level.dustWatcher.addListener(new ResourceDepositListener(this.level, threshold));
		this.level.dustView = new ResourceGoalView(this.level.dustWatcher);
		this.level.dustWatcher.addResource(RESOURCE.DUST, 0);
		this.level.cards.addGoal(this.level.dustWatcher);
		this.level.handView.addView(this.level.dustView);
		((ContestRoundTwo) this.level.shopController).triggerWeaponEvent();
	}
	
	public void onGoalComplete() {
	}

}
