/*
 * Empty CustomerListener for subclasses; only onArrived and onDealPaid can be overridden, since
 * every other method is final, so an extension reacts just to arrivals and payments.
 */
package com.quateria.kingssmith.model.customer;

import com.quateria.kingssmith.model.products.repair.RepairableProduct;

public class CustomerAdapter implements CustomerListener
{
    public void onArrived(Customer customer){}
    public final void onLeft(Customer customer){}
    public final void onMove(float f, float f1){}
    public final void onDealFinished(){}
    public final void onDealStarted(Customer customer){}
    public final void onOffer(int i){}
    public void onDealPaid(Customer customer, RepairableProduct repairableproduct, int i){}
}
