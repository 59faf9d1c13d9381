/*
 * Receives what CustomerManager forwards: each new customer, each departure, and each paid deal
 * with its amount.
 */
package com.quateria.kingssmith.model.customer;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public interface CustomerObserver
{

    void onArrived(Customer c);
    void onLeft(Customer c);
    void onDealPaid(Customer c, RepairableProduct p, int newPayment);
}
