/*
 * Receives callbacks about a RepairableProduct: placement and level, status, record and modifier
 * changes (each passing the product), repair start and end, use and breakage.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.counter2.Station;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.repair.RepairableProduct;
import com.quateria.kingssmith.model.store.StoreUnit;

public interface ProductListener {

    public void setPosition(float x, float y);

    public void setLevel(int level);

    /**
     * The product argument identifies which product the new status belongs to.
     */
    public void setProductStatus(RepairableProduct product, PRODUCT_STATUS status);

    public void onRepairStart();

    public void onRepairEnd();

    public void applyRecord(RepairableProduct product, StoreUnit record);

    public void onUse();

    public void applyModifier(RepairableProduct product, Station modifier);

    public void onBreak();
}
