/*
 * Reacts to goal changes for a Level53State, but only the first call has any effect, whatever the
 * complete flag says. That call sets shieldsReady, removes the dust watcher and its view, creates
 * the shield goal and adds the stored amount of dust. It then fires the dust event on the owner's
 * shop controller, which must be a ContestRoundTwo, or the cast fails.
 */
package com.quateria.kingssmith.view.states.levelState.levelFive;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.ContestRoundTwo;

final class ResourceDepositListener implements GoalListener {
	private Level53State owner;
	private final int amount;
	
	ResourceDepositListener(Level53State owner, int amount) {
		this.owner = owner;
		this.amount = amount;
	}

	@Override
	public final void onGoalComplete() {
		//Nothing
	}
	
	@Override
	public final void onGoalChanged(Goal sender, boolean complete) {
		if (!owner.shieldsReady) {
			owner.shieldsReady = true;
			owner.cards.deferRemoval(owner.dustWatcher);
			owner.handView.removeGoal(owner.dustView);
			owner.game.queueListenerRemove(owner.dustWatcher);
			owner.createShieldGoal();
			owner.game.addResource(RESOURCE.DUST, amount);
			((ContestRoundTwo) owner.shopController).triggerGatherDustEvent();
		}
	}
	
}
