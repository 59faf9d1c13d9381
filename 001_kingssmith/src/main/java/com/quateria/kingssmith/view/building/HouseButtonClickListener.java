/*
 * Click on the house: while there are fewer workers than workerLimit, it starts the buy-worker
 * pulse, shows the buy button and sets buyConfirmed, which HouseView.update reads.
 */
package com.quateria.kingssmith.view.building;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class HouseButtonClickListener extends ClickAdapter {

	private HouseView house;

	HouseButtonClickListener(HouseView house) {
		this.house = house;
	}
	
	public final void onClick(int x, int y) {

		if (house.workerPool.getWorkers().size() < house.workerLimit) {
			house.buyWorkerPulse.start();
			house.buyWorkerPulse.setActive(true);

			house.buyWorkerButton.setVisible(true);
			house.buyConfirmed = true;
		}

	}
}
