/*
 * Watches one product and completes when a status report equal to the target status arrives. The
 * constructor subscribes to the product, so it must be non-null. Completion is announced with
 * started false, which makes GoalManager remove the goal.
 */
package com.quateria.kingssmith.model.goal;

import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.products.IProduct;
import com.quateria.kingssmith.model.products.ProductListener;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.store.StoreUnit;

/**
 * Completes once the watched product reaches the given status.
 */
public final class StatusGoal extends AbstractGoal implements ProductListener {
    
    private IProduct.PRODUCT_STATUS status;
    private RepairableProduct product;
    
    public StatusGoal(RepairableProduct p, IProduct.PRODUCT_STATUS status) {
        this.product = p;
        this.product.addListener(this);
        this.status = status;
    }
    
    /**
     * Empty handlers: this goal reacts only to setProductStatus.
     */
    public final void setPosition(float x, float y) {
        
    }

    public final void setLevel(int level) {
        
    }

    public final void onRepairStart() {
        
    }

    public final void onRepairEnd() {
        
    }

    public final void applyRecord(RepairableProduct product, StoreUnit r) {
        
    }

    public final void onUse() {
        
    }

    public final void applyModifier(RepairableProduct product, Station modifier) {
        
    }

    public final void onBreak() {
        
    }

    public final void setProductStatus(RepairableProduct product, IProduct.PRODUCT_STATUS status) {
        // Only the reported status is compared; the completed guard means a repeated matching
        // status notifies once.
        if (status == this.status) {
            if (!completed) {
                completed = true;
                notifyListeners(false);
            }
        }
    }
}
