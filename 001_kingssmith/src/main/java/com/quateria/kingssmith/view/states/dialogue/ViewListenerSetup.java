/*
 * Customer listener that, for each customer entering, registers two listeners on the customer and
 * one click listener on its container. Each of these holds this object and, through it, the owning
 * TutorialState; exit and update notifications do nothing.
 */
package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.view.customer.CustomerListener;
import com.quateria.kingssmith.view.customer.CustomerView;

final class ViewListenerSetup implements CustomerListener
{
	final TutorialState owner;
	
	ViewListenerSetup(TutorialState owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onCustomerEntered(final CustomerView cv)
	{
		cv.getCustomer().addListener(new CompletionListener(this));
		cv.getContainer().addListener(new ClickListener(this));
		cv.getCustomer().addListener(new RefreshOnProductListener(this));
	}

	@Override
	public final void onCustomerExited(CustomerView cv){}

	@Override
	public final void onCustomerUpdated(CustomerView cv){}
}
