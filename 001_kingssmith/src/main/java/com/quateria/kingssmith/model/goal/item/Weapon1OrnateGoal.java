/*
 * Counts ornate WEAPON_1 products toward a target the constructor fixes at 3. ProductTypeGoal does
 * the counting and completion.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class Weapon1OrnateGoal extends ProductTypeGoal {
    
    public Weapon1OrnateGoal(ProductTracker p, int target) {
        super(p, 3);
    }

    /**
     * True only when both tests pass; a repaired WEAPON_1 gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.WEAPON_1 && item.getStatus() == PRODUCT_STATUS.ORNATE) {
            return true;
        }
        else {
            return false;
        }
    }
}
