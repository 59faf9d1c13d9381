/*
 * Timer callback that ends a building's rejection feedback: it deactivates and stops
 * notAcceptableAnim, then hides notAcceptableLabel on the given BuildingView.
 */
package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.Callback;

final class BuildingTimerListener implements Callback {

	private BuildingView building;

	BuildingTimerListener(BuildingView building) {
		this.building = building;
	}

	public final void call() {
		building.notAcceptableAnim.setActive(false);
		building.notAcceptableAnim.stop();
		building.notAcceptableLabel.setVisible(false);
	}
}
