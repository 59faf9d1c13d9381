/*
 * Links customer view events to the level. An entering customer's container is added to the GUI
 * and an exiting one is detached; on update, the customer's station is matched against the level's
 * sale places.
 */
package com.quateria.kingssmith.view.states.levelState;

import com.quateria.kingssmith.view.customer.CustomerListener;
import com.quateria.kingssmith.view.customer.CustomerView;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;

import java.util.Iterator;

final class ProductEventListener implements CustomerListener {
	private LevelStateBase owner;
	
	ProductEventListener(LevelStateBase level) {
		owner = level;
	}

	@Override
	public final void onCustomerEntered(CustomerView customer) {
		owner.gui.add(customer.getContainer());
	}
	
	@Override
	public final void onCustomerExited(CustomerView customer) {
		owner.gui.detach(customer.getContainer());
	}

	@Override
	public final void onCustomerUpdated(CustomerView customer) {
		Iterator places = owner.salePlaces.iterator();
		while (places.hasNext()) {
			Object entity = places.next();
			// Every sale place whose model equals the station is assigned to the customer panel;
			// when none matches, nothing is assigned.
			if (((SalePlaceView)entity).getSalePlace().equals(customer.getCustomer().getStation())) {
				 owner.eventPanel.assignSalePlace((SalePlaceView)entity);
			}
		}
	}
}
