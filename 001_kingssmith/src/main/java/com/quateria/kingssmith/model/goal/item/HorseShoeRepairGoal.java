/*
 * Counts repaired HORSE_SHOE products toward a target the constructor fixes at 50. ProductTypeGoal
 * does the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class HorseShoeRepairGoal extends ProductTypeGoal {
    
    public HorseShoeRepairGoal(ProductTracker p, int target) {
        super(p, 50);
    }

    /**
     * True only when both tests pass; an ornate HORSE_SHOE gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.HORSE_SHOE && item.getStatus() == PRODUCT_STATUS.REPAIRED) {
            return true;
        }
        else {
            return false;
        }
    }
}
