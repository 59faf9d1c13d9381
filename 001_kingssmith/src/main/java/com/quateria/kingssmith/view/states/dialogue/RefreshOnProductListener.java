package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.customer.Customer;
import com.quateria.kingssmith.model.customer.CustomerAdapter;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

/**
 * Refreshes the owner's view when a deal is paid.
 */
final class RefreshOnProductListener extends CustomerAdapter {
    private ViewListenerSetup state;
    
    RefreshOnProductListener(ViewListenerSetup state) {
        this.state = state;
    }
    
    @Override 
    public final void onDealPaid(Customer customer, RepairableProduct product, int price) {
        // The customer, product and price are ignored, so every paid deal refreshes the view.
        // productView is read from the owner at the time of the call.
        this.state.owner.productView.refresh();
    }    
}
