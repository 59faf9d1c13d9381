/*
 * Script event that Customer.start queues after the deal signal; executing it calls
 * onDealFinished, which takes no arguments, on every listener of its customer.
 */
package com.quateria.kingssmith.model.customer;

import java.util.Iterator;

import she.utils.scriptEvents.scripts.ScriptEvent;

final class DealFinishedHandler extends ScriptEvent
{
    private Customer customer;

    DealFinishedHandler(Customer me) {
        customer = me;
    }

    protected final void execute() {
        for(Iterator i = customer.listeners.iterator(); i.hasNext();) {
            CustomerListener cl = (CustomerListener)i.next();
            cl.onDealFinished();
        }
    }
}
