/*
 * Reacts to a change of Level23State's Shield2OrnateGoal by hiding the store portrait and putting
 * a money goal in its place. The new goal's target is worked out from the player's current money,
 * and the goal is shown in the hand view and registered with the game model. After that, the
 * dialogue's tower shield wait is released. The failure flag is ignored, and onGoalComplete does
 * nothing.
 */
package com.quateria.kingssmith.view.states.levelState.chapter2;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.model.observable.ObservedInt;
import com.quateria.kingssmith.view.goal.ResourceView;
import com.quateria.kingssmith.view.states.dialogue.ShieldOrderState;

final class Level23Listener implements GoalListener {

    private Level23State level;
    
    Level23Listener(Level23State level) {
        this.level = level;
    }
    
	@Override
	public final void onGoalChanged(Goal source, boolean failure) {
	    level.portrait.hide();
	    
	    // New money goal derived from the player's current money
	    level.storage = new ObservedInt(ObservedInt.roundUp(level.game.getMoney() + 6000, 10000, 3000, 1000));
	    level.view = new ResourceView(level.storage);
        level.cards.addGoal(level.storage);
        level.handView.addView(level.view);
        level.game.addListener(level.storage);
        
        ((ShieldOrderState) level.shopController).releaseTowerShieldWait();
	}
	
	@Override
	public final void onGoalComplete() {
	}
}
