/*
 * Model listener that shows Treadmill.presetSpeed for the current worker count, followed by '$',
 * in the house's resourceCounter popup.
 */
package com.quateria.kingssmith.view.building;

import com.quateria.kingssmith.model.BuildingListenerAdapter;
import com.quateria.kingssmith.model.treadmill.Treadmill;

final class HouseResourceListener extends BuildingListenerAdapter {

	private HouseView houseView;

	HouseResourceListener(HouseView houseView) {
		this.houseView = houseView;
	}

	/**
	 * Both overrides ignore their arguments and recount workerPool's workers, so the text follows
	 * the list size, not the reported count.
	 */
	@Override
	public final void setWorkers(int count) {
		houseView.resourceCounter.setText(""
				+ Treadmill.presetSpeed(houseView.workerPool.getWorkers()
						.size()) + "$");
	}

	@Override
	public final void setWorkerState(Treadmill treadmill, int workerCount) {
		houseView.resourceCounter.setText(""
				+ Treadmill.presetSpeed(houseView.workerPool.getWorkers()
						.size()) + "$");
	}
}
