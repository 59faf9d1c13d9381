/*
 * Counts enchanted ARMOUR_4 products toward a target the constructor fixes at 10. ProductTypeGoal
 * does the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Armour4EnchantGoal extends ProductTypeGoal {
    
    public Armour4EnchantGoal(ProductTracker p, int target) {
        super(p, 10);
    }

    /**
     * True only when both tests pass; an ornate ARMOUR_4 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.ARMOUR_4
                && item.getStatus() == PRODUCT_STATUS.ENCHANTED) {
            return true;
        }
        else {
            return false;
        }
    }
}
