/*
 * Callbacks that CustomerManager and its script steps fire during each customer visit.
 */
package com.quateria.kingssmith.model.customer2;

public interface CustomerListener {

	/**
	 * money is the amount passed to notifyCustomerArrived, and game is the manager that fires the
	 * call.
	 */
	void onCustomerWaiting(int money, CustomerManager game);

	void onCustomerArrived();
	
	void onCustomerLeaving();
	
	void onDealFinished();
}
