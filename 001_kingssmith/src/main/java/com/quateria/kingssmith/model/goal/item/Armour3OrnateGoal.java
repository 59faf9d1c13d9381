/*
 * Counts ornate ARMOUR_3 products toward a target the constructor fixes at 4. ProductTypeGoal does
 * the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Armour3OrnateGoal extends ProductTypeGoal {
    
    public Armour3OrnateGoal(ProductTracker p, int target) {
        super(p, 4);
    }

    /**
     * True only when both tests pass; an ornate ARMOUR_1 or an enchanted ARMOUR_3 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.ARMOUR_3
                && item.getStatus() == PRODUCT_STATUS.ORNATE) {
            return true;
        }
        else {
            return false;
        }
    }
}
