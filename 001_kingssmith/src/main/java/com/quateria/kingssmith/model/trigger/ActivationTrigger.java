/*
 * Goal completed by calling trigger. Each call sets completed and notifies the listeners again.
 */
package com.quateria.kingssmith.model.trigger;

import com.quateria.kingssmith.model.goal.AbstractGoal;

public final class ActivationTrigger extends AbstractGoal
{

	public final void trigger()
	{
		this.completed = true;
		this.notifyListeners(false);
	}

}
