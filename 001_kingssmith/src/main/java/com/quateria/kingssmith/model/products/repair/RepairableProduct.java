/*
 * Full contract for a shop product that can be placed on screen, shown or hidden, tagged with a
 * status and a StoreUnit record, valued, costed per RESOURCE, given listeners and repaired.
 * LootSelector uses it through setStatus when it hands out loot.
 */
package com.quateria.kingssmith.model.products.repair;

import com.quateria.kingssmith.model.RESOURCE;
import com.quateria.kingssmith.model.market.MARKET_ITEM;
import com.quateria.kingssmith.model.products.IProduct.PRODUCT_STATUS;
import com.quateria.kingssmith.model.products.ProductListener;
import com.quateria.kingssmith.model.products.base.modifier.ModifiableProduct;
import com.quateria.kingssmith.model.sprite.Workstation;
import com.quateria.kingssmith.model.store.StoreUnit;

import she.utils.scriptEvents.plugins.position.Position2D;

/**
 * Adds status, record, value, listener and repair operations to the modifier contract and
 * two-dimensional position.
 */
public interface RepairableProduct extends ModifiableProduct, Position2D {

    public boolean isBroken();

    public void setRecord(StoreUnit record);

    public void resetRecord();

    public StoreUnit getRecord();

    public void setStatus(PRODUCT_STATUS status);

    public PRODUCT_STATUS getStatus();

    public void addListener(ProductListener listener);

    public void removeListener(ProductListener listener);

    public MARKET_ITEM getMarketItem();

    public int getMinValue();

    public int getMidValue();

    public int getMaxValue();

    public float getPositionX();

    public float getPositionY();

    public void setPosition(float x, float y);

    public void setVisible(boolean visible);

    public int getResourceCost(RESOURCE resource);

    public String getName();

    public boolean isAvailable();

    public void applyEffect(Workstation workstation);

    /**
     * ProductListener offers matching onRepairStart and onRepairEnd callbacks for the repair pair
     * declared here.
     */
    public void startRepair();

    public void finishRepair();

    public boolean isRepairing();
}
