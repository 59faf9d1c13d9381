/*
 * Counts FOOD products that are enchanted or ornate toward a target the constructor fixes at 25.
 * ProductTypeGoal does the counting.
 */
package com.quateria.kingssmith.model.goal.item;

import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.tracking.ProductTracker;

public final class FoodGoal extends ProductTypeGoal {
    
    public FoodGoal(ProductTracker p, int target) {
        super(p, 25);
    }

    /**
     * Either status counts for FOOD; FOOD at REPAIRED, or any other item at ORNATE, gives false.
     */
    protected final boolean matches(RepairableProduct item) {
        if (item.getMarketItem() == MARKET_ITEM.FOOD
                && (item.getStatus() == PRODUCT_STATUS.ENCHANTED
                    || item.getStatus() == PRODUCT_STATUS.ORNATE)) {
            return true;
        }
        else {
            return false;
        }
    }
}
