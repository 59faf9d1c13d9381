package com.quateria.kingssmith.model.workshop;

import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.goal.AbstractGoal;

/** Goal that is met once a building of the target class arrives. */
public abstract class Workshop extends AbstractGoal {
	
	public abstract String getName();
	
	protected abstract Class getTargetClass();
	
	@Override
	public final void onBuildingArrived(final Workstation building) {
		// The class must match exactly, so a subclass of the target never counts. Once completed,
		// later arrivals notify nothing.
		if (building.getClass().equals(getTargetClass()) && !completed) {
			completed = true;
			notifyListeners(false);
		}
	}
	
}
