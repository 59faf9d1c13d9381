package com.quateria.kingssmith.model.goal.counter;

import com.quateria.kingssmith.model.goal.AbstractGoal;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * This class counts products that reach a certain
 * status and completes once the target count is met.
 */
public final class ProductCountGoal extends AbstractGoal {
    
    private PRODUCT_STATUS status;
    private List<CountListener> listeners;
    private int target;
    private int count;
    
    /**
     * Create a product count to watch
     * 
     * @param status The status the product must have to count towards target
     * @param step Ignored; the target is always 10
     */
    public ProductCountGoal(PRODUCT_STATUS status, int step) {
        listeners = new ArrayList<>();
        this.status = status;
        target = 10;
        count = 0;
    }
    
    public final void addCountListener(CountListener l) {
        listeners.add(l);
    }
    
    public final int getTarget() {
        return target;
    }
    
    public final PRODUCT_STATUS getStatus() {
        return status;
    }
    
    /**
     * Every matching report adds one, even for a product already counted. Listeners get (target,
     * count) before the completion check, so the last call carries (10, 10). After completion, all
     * reports are ignored.
     */
    public final void setProductStatus(RepairableProduct product, PRODUCT_STATUS newStatus) {
        if (completed) {
            return;
        }
        
        if (newStatus == status) {
            count++;
            // Status matches this lookout's requirement
            int finalToe = target;
            int count2 = count;
            PRODUCT_STATUS finalStatus = status;
            RepairableProduct finalProduct = product;
            ProductCountGoal finalThis = this;
            for (CountListener l : listeners) {
                l.onCountChanged(finalToe, count2);
            }
            // Equality suffices because count rises by one at a time and stops at completion.
            if (count == target) {
                completed = true;
                notifyListeners(false);
            }
        }
    }
}
