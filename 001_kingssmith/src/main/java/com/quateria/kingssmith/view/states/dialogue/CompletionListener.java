package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.customer.Customer;
import com.quateria.kingssmith.model.customer.CustomerAdapter;

/**
 * Turns every customer arrival into a fire of customerEvents, whichever customer arrived.
 */
final class CompletionListener extends CustomerAdapter {
	
	private ViewListenerSetup owner;
	
	CompletionListener(ViewListenerSetup viewListenerSetup) {
		
		this.owner = viewListenerSetup;
	}

	@Override
	public final void onArrived(Customer customer) {
		
		// The customer argument is unused; every arrival fires the trigger.
		this.owner.owner.customerEvents.trigger();
	}
}
