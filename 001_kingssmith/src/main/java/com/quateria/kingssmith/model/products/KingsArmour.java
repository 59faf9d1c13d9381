/*
 * Defines King's armour for the Product base with large constants: material amounts of 4500 iron,
 * 2300 gold, 1500 gems and 1000 dust, and tier values rising by exactly 1000 from 5000 rusty to
 * 9000 enchanted, with literal tier names.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class KingsArmour extends Product {

    public KingsArmour() {
        // KINGS_ARMOUR is absent from ShopCatalog, so it has no catalog position.
        super(MARKET_ITEM.KINGS_ARMOUR);
    }

    @Override
    protected int getGemsValue() {
        return 1500;
    }

    @Override
    protected int getGoldValue() {
        return 2300;
    }

    @Override
    protected int getIronValue() {
        return 4500;
    }

    @Override
    protected int getDustValue() {
        return 1000;
    }

    @Override
    protected int getRustyValue() {
        return 5000;
    }

    @Override
    protected int getRepairedValue() {
        return 6000;
    }

    @Override
    protected int getGoldenValue() {
        return 7000;
    }

    @Override
    protected int getOrnateValue() {
        return 8000;
    }

    @Override
    protected int getEnchantedValue() {
        return 9000;
    }

    @Override
    protected String getEnchantedName() {
        return "Enchanted King's armour";
    }

    @Override
    protected String getGoldenName() {
        return "Golden King's armour";
    }

    @Override
    protected String getOrnateName() {
        return "Ornate King's armour";
    }

    @Override
    protected String getBaseName() {
        return "King's armour";
    }

    @Override
    protected String getRustyName() {
        return "Rusty King's armour";
    }

    /**
     * Overrides the base answer, so this item reports itself as not repairable through
     * ModifiableProduct.isRepairable.
     */
    @Override
    public boolean isRepairable() {
        return false;
    }

}
