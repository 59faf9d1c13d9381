/*
 * No-op CustomerListener for subclassing; only onCustomerArrived and onDealFinished can be
 * overridden, because the other two are final.
 */
package com.quateria.kingssmith.model.customer2;

public class CustomerListenerAdapter implements CustomerListener {

	public final void onCustomerWaiting(int money, CustomerManager game) {}

	public void onCustomerArrived() {}

	public void onDealFinished() {}

	public final void onCustomerLeaving() {
	}

}
