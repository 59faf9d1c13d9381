package com.quateria.kingssmith.view.states.levelState.levels2;

import com.quateria.kingssmith.model.goal.Goal;
import com.quateria.kingssmith.model.goal.GoalListener;
import com.quateria.kingssmith.view.states.dialogue.CedricMarketScene;

/**
 * Listens to the money goal in Level44State. Once the money is gathered, the second half of the
 * market scene plays: Marion arrives.
 */
final class MarionArrivalListener
	implements
		GoalListener
{
	private Level44State level;
	
	MarionArrivalListener ( Level44State level )
	{
		this.level = level;
	}

	@Override
	public final void onGoalChanged ( Goal goal , boolean firstRun )
	{
		( (CedricMarketScene) level.shopController ).playMarionArrival ();
	}

	@Override
	public final void onGoalComplete ()
	{
	}

}
