/*
 * Sets King's leggings constants for the Product base: 3000 iron, 1500 gold, 1000 gems and 600
 * dust, plus tier values stepping by 1000 from 4000 rusty to 8000 enchanted. Each tier value is
 * 1000 below the matching King's armour value, and the names are literals.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class KingsLeggings extends Product {

    public KingsLeggings() {
        // KINGS_LEGGINGS has no entry in ShopCatalog's list or position map.
        super(MARKET_ITEM.KINGS_LEGGINGS);
    }

    /**
     * Declared non-repairable, as KingsArmour is, overriding whatever Product returns.
     */
    @Override
    public boolean isRepairable() {
        return false;
    }

    @Override
    protected int getGemsValue() {
        return 1000;
    }

    @Override
    protected int getGoldValue() {
        return 1500;
    }

    @Override
    protected int getIronValue() {
        return 3000;
    }

    @Override
    protected int getDustValue() {
        return 600;
    }

    @Override
    protected int getRustyValue() {
        return 4000;
    }

    @Override
    protected int getRepairedValue() {
        return 5000;
    }

    @Override
    protected int getGoldenValue() {
        return 6000;
    }

    @Override
    protected int getOrnateValue() {
        return 7000;
    }

    @Override
    protected int getEnchantedValue() {
        return 8000;
    }

    @Override
    protected String getEnchantedName() {
        return "Enchanted King's leggings";
    }

    @Override
    protected String getGoldenName() {
        return "Golden King's leggings";
    }

    @Override
    protected String getOrnateName() {
        return "Ornate King's leggings";
    }

    @Override
    protected String getBaseName() {
        return "King's leggings";
    }

    @Override
    protected String getRustyName() {
        return "Rusty King's leggings";
    }

}
