/*
 * Counts ornate WEAPON_3 products toward the target given to the constructor. ProductTypeGoal does
 * the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Weapon3OrnateGoal extends ProductTypeGoal {
    
    public Weapon3OrnateGoal(ProductTracker p, int target) {
        super(p, target);
    }

    /**
     * True only when both tests pass; an enchanted WEAPON_3 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.WEAPON_3 && item.getStatus() == PRODUCT_STATUS.ORNATE) {
            return true;
        }
        else {
            return false;
        }
    }
}
