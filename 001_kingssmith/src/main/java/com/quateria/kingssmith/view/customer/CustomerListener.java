/*
 * Callbacks the view-side customer manager fires when a customer view is added, removed or its
 * deal is paid.
 */
package com.quateria.kingssmith.view.customer;

/**
 * Listeners get the same CustomerView object for all three callbacks of a customer.
 */
public interface CustomerListener {
	void onCustomerEntered(CustomerView customer);

	void onCustomerExited(CustomerView customer);

	void onCustomerUpdated(CustomerView customer);
}
