/*
 * Events a Customer sends: onMove from its mover, onDealStarted and onOffer from offer, onDealPaid
 * from pay, and arrival, deal end and departure from its queued handlers.
 */
package com.quateria.kingssmith.model.customer;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public interface CustomerListener
{
    public abstract void onArrived(Customer customer);
    public abstract void onLeft(Customer customer);
    public abstract void onMove(float f, float f1);
    public abstract void onDealStarted(Customer customer);
    public abstract void onDealFinished();
    public abstract void onOffer(int i);
    public abstract void onDealPaid(Customer customer, RepairableProduct repairableproduct, int i);
}
