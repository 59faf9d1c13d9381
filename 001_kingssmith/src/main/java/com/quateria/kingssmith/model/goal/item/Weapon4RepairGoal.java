/*
 * Counts repaired WEAPON_4 products toward a target the constructor fixes at 12. ProductTypeGoal
 * does the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Weapon4RepairGoal extends ProductTypeGoal {
    
    public Weapon4RepairGoal(ProductTracker p, int target) {
        super(p, 12);
    }

    /**
     * True only when both tests pass; an ornate WEAPON_4 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.WEAPON_4 && item.getStatus() == PRODUCT_STATUS.REPAIRED) {
            return true;
        }
        else {
            return false;
        }
    }
}
