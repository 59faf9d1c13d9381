/*
 * Click handler for a customer's sprite that shows the customer's offer panel, but only while the
 * customer is at the counter.
 */
package com.quateria.kingssmith.view.customer;

import she.jME.simpleGUI.widgets.ClickAdapter;

final class CustomerClickListener extends ClickAdapter {
	private CustomerView owner;

	CustomerClickListener(final CustomerView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(int objectId, int clickCount) {
		if (owner.atCounter) {
			owner.offerView.getNode().setVisible(true);
		}

	}
}
