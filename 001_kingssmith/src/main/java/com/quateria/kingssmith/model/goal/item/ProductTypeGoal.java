/*
 * Base for goals that count tracked products of one kind. The constructor subscribes to the
 * ProductTracker. Each setWorkerState call whose item passes the subclass's matches() adds one,
 * and the goal completes at the target.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.goal.AbstractGoal;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;
import com.quateria.kingssmith.model.tracking.ProductTrackerListener;

public abstract class ProductTypeGoal extends AbstractGoal implements ProductTrackerListener {
    
    private ProductTracker product;
    private int target;
    private int count;
    
    public ProductTypeGoal(ProductTracker p, int target) {
        count = 0;
        product = p;
        product.addListener(this);
        this.target = target;
    }
    
    public final ProductTracker getProduct() {
        return product;
    }
    
    public final int getTarget() {
        return target;
    }
    
    public final int getCount() {
        return count;
    }
    
    /**
     * With target 3, the third match completes the goal and notifies with started false. Later
     * matches still raise count but notify nothing.
     */
    public final void setWorkerState(RepairableProduct item, int amount) {
        if (matches(item)) {
            count++;
            if (!completed && count >= target) {
                completed = true;
                notifyListeners(false);
            }
        }
    }
    
    /**
     * Each subclass here tests the item's market type and status.
     */
    protected abstract boolean matches(RepairableProduct item);
}
