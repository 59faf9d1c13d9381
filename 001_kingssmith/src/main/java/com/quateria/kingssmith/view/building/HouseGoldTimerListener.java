package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.TimerCallback;

/**
 * Ends the "not enough gold" message once its timer runs out.
 */
final class HouseGoldTimerListener implements TimerCallback {

	private HouseView house;

	HouseGoldTimerListener(HouseView house) {
		this.house = house;
	}
	
	public final void onTimeout() {
		house.notEnoughGoldMover.setActive(false);
		// Rewinds the mover so the next message starts from the bottom again.
		house.notEnoughGoldMover.reset();
		house.notEnoughGoldLabel.setVisible(false);
	}
}
