/*
 * Last script event in Customer.start's queue, after the exit track; executing it tells each
 * listener of its customer that the customer has left.
 */
package com.quateria.kingssmith.model.customer;

import java.util.Iterator;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class CustomerLeftHandler extends ScriptEvent
{
    private Customer customer;

    CustomerLeftHandler(Customer me) {
        customer = me;
    }

    protected final void execute() {
        for(Iterator i = customer.listeners.iterator(); i.hasNext();) {
            CustomerListener cl = (CustomerListener)i.next();
            cl.onLeft(customer);
        }
    }
}
