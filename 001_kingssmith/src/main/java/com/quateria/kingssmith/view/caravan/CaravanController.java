/*
 * Bridges the caravan spawner's state callbacks to CaravanListener objects. The constructor
 * registers with the spawner and builds a CaravanView from the spawner's caravan. Each callback
 * then loops over the listeners in registration order and passes them that view. The mapping is
 * onStart2 to onReset, onArrive to onOpened, onWait to onClosing and onLeave to onClear.
 * Visibility and scale calls go straight to the view.
 */
package com.quateria.kingssmith.view.caravan;

import com.quateria.kingssmith.model.caravan.CaravanSpawner;
import com.quateria.kingssmith.model.caravan.CaravanStateListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.view.product.ProductView2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards caravan state changes to the registered listeners.
 */
public final class CaravanController implements CaravanStateListener {
	/**
	 * Raw list of CaravanListener; addListener does not check for duplicates, so a listener added
	 * twice is notified twice.
	 */
	private List listeners;
	private CaravanSpawner model;
	private CaravanView view;

	public CaravanController(CaravanSpawner model) {
		this.model = model;
		this.model.addListener(this);
		this.view = new CaravanView(model.getCaravan());
		this.listeners = new ArrayList();
	}

	public void addListener(CaravanListener listener) {
		this.listeners.add(listener);
	}

	public CaravanSpawner getModel() {
		return this.model;
	}

	public void setVisible(boolean visible) {
		view.setVisible(visible);
	}

	/**
	 * The scale value is handed to CaravanView.update, which advances its particle spawner with
	 * it.
	 */
	public void setScale(float scale) {
		this.view.update(scale);
	}

	public void onStart2() {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			CaravanListener listener = (CaravanListener) iterator.next();
			listener.onReset(view);
		}
	}

	public void onArrive() {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			CaravanListener listener = (CaravanListener) iterator.next();
			listener.onOpened(view);
		}
	}

	public void onWait() {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			CaravanListener listener = (CaravanListener) iterator.next();
			listener.onClosing(view);
		}
	}

	public void onLeave() {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			CaravanListener listener = (CaravanListener) iterator.next();
			listener.onClear();
		}
	}

	/**
	 * Notifies the listeners with the view of the given unit.
	 */
	public void onUnitRemoved(RepairableProduct unit, int position) {
		// findView throws AgricolaException if the unit has no view in the caravan view.
		ProductView2 view = this.view.findView(unit);
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			CaravanListener listener = (CaravanListener) iterator.next();
			listener.onProductAdded(this.view, view);
		}
	}
}
