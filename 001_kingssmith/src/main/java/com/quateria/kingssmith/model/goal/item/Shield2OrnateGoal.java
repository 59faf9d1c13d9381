/*
 * Counts ornate SHIELD_2 products toward a target the constructor fixes at 7. ProductTypeGoal does
 * the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Shield2OrnateGoal extends ProductTypeGoal {
    
    public Shield2OrnateGoal(ProductTracker p, int target) {
        super(p, 7);
    }

    /**
     * True only when both tests pass; an ornate SHIELD_1 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.SHIELD_2
                && item.getStatus() == PRODUCT_STATUS.ORNATE) {
            return true;
        }
        else {
            return false;
        }
    }
}
