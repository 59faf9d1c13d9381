package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;

/**
 * Listens to the enchanted armour goal in Level43State. Once it is complete, the queen's
 * portrait leaves.
 */
final class ProgressListener
	implements
		GoalListener
{
	private Level43State level;
	
	ProgressListener ( Level43State level )
	{
		this.level = level;
	}

	@Override
	public final void onGoalChanged ( Goal goal , boolean firstRun )
	{
		level.portraitView.hide ();
	}

	@Override
	public final void onGoalComplete ()
	{
	}

}
