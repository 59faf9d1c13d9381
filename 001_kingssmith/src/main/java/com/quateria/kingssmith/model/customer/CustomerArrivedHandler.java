package com.quateria.kingssmith.model.customer;

import java.util.Iterator;

import she.utils.scriptEvents.core.TriggerEvent;

/**
 * Queued right after the enter track, so it fires when the customer reaches the station.
 */
final class CustomerArrivedHandler extends TriggerEvent
{
    private Customer customer;
    CustomerArrivedHandler(Customer me) {
        customer = me;
    }

    protected final void onTrigger() {
        for(Iterator i = customer.listeners.iterator(); i.hasNext();) {
            CustomerListener cl = (CustomerListener)i.next();
            cl.onArrived(customer);
        }
    }
}
