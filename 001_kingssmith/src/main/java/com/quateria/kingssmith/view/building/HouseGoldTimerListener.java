/*
 * Timer callback that ends the 'not enough gold' feedback on a HouseView by stopping the rising
 * mover and hiding the label.
 */
package com.quateria.kingssmith.view.building;

import she.utils.scriptEvents.Callback;

final class HouseGoldTimerListener implements Callback {

	private HouseView house;

	HouseGoldTimerListener(HouseView house) {
		this.house = house;
	}
	
	public final void call() {
		house.notEnoughGoldMover.setActive(false);
		house.notEnoughGoldMover.stop();
		house.notEnoughGoldLabel.setVisible(false);
	}
}
