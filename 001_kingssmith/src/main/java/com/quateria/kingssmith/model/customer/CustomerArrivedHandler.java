/*
 * Script event that Customer.start queues after the enter track; when executed, it calls onArrived
 * on every listener of its customer.
 */
package com.quateria.kingssmith.model.customer;

import java.util.Iterator;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class CustomerArrivedHandler extends ScriptEvent
{
    private Customer customer;
    CustomerArrivedHandler(Customer me) {
        customer = me;
    }

    protected final void execute() {
        for(Iterator i = customer.listeners.iterator(); i.hasNext();) {
            CustomerListener cl = (CustomerListener)i.next();
            cl.onArrived(customer);
        }
    }
}
