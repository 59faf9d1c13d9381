/*
 * Goal listener built from a Level12State; its completion and change callbacks have empty bodies
 * and act on nothing.
 */
package com.quateria.kingssmith.view.states.levelState.levelOne;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;

final class Level14ItemListener implements GoalListener {
	Level14ItemListener(Level12State level) {

	}
	
	public final void onGoalComplete() {}
	
	public final void onGoalChanged(Goal g, boolean up) {}
}
