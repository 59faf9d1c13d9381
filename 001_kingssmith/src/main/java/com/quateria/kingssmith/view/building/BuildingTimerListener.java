package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.TimerCallback;

/**
 * Ends the "can't accept item" feedback on a building.
 */
final class BuildingTimerListener implements TimerCallback {

	private BuildingView building;

	BuildingTimerListener(BuildingView building) {
		this.building = building;
	}

	public final void onTimeout() {
		building.notAcceptableAnim.setActive(false);
		// Reset so the next rejection plays the animation from the start.
		building.notAcceptableAnim.reset();
		building.notAcceptableLabel.setVisible(false);
	}
}
