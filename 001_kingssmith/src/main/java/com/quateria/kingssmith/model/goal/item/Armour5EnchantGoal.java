/*
 * Counts enchanted ARMOUR_5 products toward a target the constructor fixes at 3. ProductTypeGoal
 * does the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Armour5EnchantGoal extends ProductTypeGoal {
    
    public Armour5EnchantGoal(ProductTracker p, int target) {
        super(p, 3);
    }

    /**
     * True only when both tests pass; a repaired ARMOUR_5 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.ARMOUR_5
                && item.getStatus() == PRODUCT_STATUS.ENCHANTED) {
            return true;
        }
        else {
            return false;
        }
    }
}
