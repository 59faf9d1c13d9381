package com.quateria.kingssmith.view.states.dialogue;

import com.quateria.kingssmith.model.customer.Customer;
import com.quateria.kingssmith.model.customer.CustomerAdapter;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

/**
 * Ends the tutorial's wait for a sale when a deal is paid.
 */
final class RefreshOnProductListener extends CustomerAdapter {
    private ViewListenerSetup state;
    
    RefreshOnProductListener(ViewListenerSetup state) {
        this.state = state;
    }
    
    @Override 
    public final void onDealPaid(Customer customer, RepairableProduct product, int price) {
        // The customer, product and price are ignored, so every paid deal fires the wait.
        this.state.owner.sellEvents.trigger();
    }    
}
