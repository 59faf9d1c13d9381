package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;

/**
 * Listens to the weapon goal in Level42State and marks its half of the order done. Once both
 * halves are done, the order is completed.
 */
final class LevelEndListener
	implements
		GoalListener
{
	private Level42State level;
	
	LevelEndListener ( Level42State level )
	{
		this.level = level;
	}

	@Override
	public final void onGoalChanged ( Goal goal , boolean firstRun )
	{
		level.markEnchanterDone ( true );
		if ( level.isOrderComplete () )
		{
			level.completeOrder ();
		}
	}

	@Override
	public final void onGoalComplete ()
	{
	}

}
