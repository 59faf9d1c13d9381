/*
 * Mirrors a model-side customer store in the view layer. It registers itself as the store's
 * observer, builds a CustomerView at the current spawn point for each arriving customer, and keeps
 * the views in a map keyed by the model customer. It forwards arrivals, departures and paid deals
 * to the registered CustomerListeners. It also owns a particle spawner that plays on the sale
 * place's node once assignSalePlace has run; update advances it each frame.
 */
package com.quateria.kingssmith.view.customer;

import com.jme.math.Vector3f;
import com.quateria.kingssmith.model.ParticleManager;
import com.quateria.kingssmith.model.customer.Customer;
import com.quateria.kingssmith.model.customer.CustomerObserver;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.view.saleplace.SalePlaceView;
import she.utils.scriptEvents.plugins.particlePlugins.spawner.SpawnerPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CustomerManager implements CustomerObserver {
	/**
	 * Raw list of CustomerListener, notified in the order they were added.
	 */
	private List listeners;
	private com.quateria.kingssmith.model.customer.CustomerManager store;
	private Vector3f spawnPoint = new Vector3f();
	/**
	 * Maps each model Customer to its CustomerView; an entry is added in onArrived and removed in
	 * onLeft.
	 */
	private Map customers;
	private SpawnerPlugin explosion;

	public CustomerManager(com.quateria.kingssmith.model.customer.CustomerManager store) {
		this.store = store;
		this.store.addObserver(this);
		customers = new HashMap();
		listeners = new ArrayList();

		explosion = new SpawnerPlugin(5);
		explosion.setDuration(5f);
		// The spawner draws its particles from the shared "productSoldExplosion" pool of the
		// ParticleManager singleton.
		explosion.setPool(ParticleManager.getInstance().getPool("productSoldExplosion"));
	}

	public void addListener(final CustomerListener listener) {
		listeners.add(listener);
	}

	public void assignSalePlace(final SalePlaceView salePlaceView) {
		// The parent node is set before activation so the particles appear on the sale place's
		// container.
		this.explosion.setParentNode(salePlaceView.getView().getNode());
		this.explosion.setActive(true);
	}

	public void update(final float tpf) {
		for (Object obj : customers.values()) {
		}

		// The spawner only advances when this is called, so it must run once per frame with the
		// frame time.
		explosion.update(tpf);
	}

	/**
	 * Toggles only the views that exist now; views created later in onArrived are not passed
	 * through setVisible.
	 */
	public void setActive(final boolean visible) {
		for (CustomerView customerView : (Collection<CustomerView>) customers.values()) {
			customerView.setVisible(visible);
		}
	}

	public void setPosition(final Vector3f location) {
		// Cloned so that later changes to the caller's vector do not move the spawn point.
		spawnPoint = location.clone();
	}

	/***************************************************************************
	 * CustomerObserver Implementation
	 **************************************************************************/
	@Override
	public void onArrived(Customer customer) {
		CustomerView customerView = new CustomerView(customer);
		// CustomerView.setPosition copies only x and y, so the z of spawnPoint is ignored.
		customerView.setPosition(spawnPoint);
		customers.put(customer, customerView);

		for (CustomerListener listener : (List<CustomerListener>) listeners) {
			listener.onCustomerEntered(customerView);
		}
	}

	@Override
	public void onLeft(Customer customer) {
		// For a customer that onArrived never saw, get returns null and listeners receive null.
		CustomerView customerView = (CustomerView) customers.get(customer);
		customers.remove(customer);

		for (CustomerListener listener : (List<CustomerListener>) listeners) {
			listener.onCustomerExited(customerView);
		}
	}

	@Override
	public void onDealPaid(Customer customer, RepairableProduct repairableProduct, int size) {
		// The view itself is only looked up, not changed; listeners decide what a paid deal means
		// for it.
		CustomerView customerView = (CustomerView) customers.get(customer);
		for (CustomerListener listener : (List<CustomerListener>) listeners) {
			listener.onCustomerUpdated(customerView);
		}
	}

}
