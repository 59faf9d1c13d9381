/*
 * Gives the horseshoe its constants for the Product base: iron 2, rusty 20, repaired 65, and 999
 * for gold, gems, dust and the golden, ornate and enchanted values; names are plain literals
 * rather than built strings.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Horseshoe extends Product {

    public Horseshoe() {
        // HORSE_SHOE appears neither in ShopCatalog's item list nor in its position map, so
        // ShopCatalog.getPosition throws NullPointerException for it.
        super(MARKET_ITEM.HORSE_SHOE);
    }

    @Override
    protected int getGemsValue() {
        return 999;
    }

    @Override
    protected int getGoldValue() {
        return 999;
    }

    @Override
    protected int getIronValue() {
        return 2;
    }

    @Override
    protected int getDustValue() {
        return 999;
    }

    @Override
    protected String getEnchantedName() {
        return "Enchanted horseshoe";
    }

    @Override
    protected int getEnchantedValue() {
        return 999;
    }

    @Override
    protected String getGoldenName() {
        return "Golden horseshoe";
    }

    @Override
    protected int getGoldenValue() {
        return 999;
    }

    @Override
    protected String getOrnateName() {
        return "Ornate horseshoe";
    }

    @Override
    protected int getOrnateValue() {
        return 999;
    }

    @Override
    protected String getBaseName() {
        // The base name is capitalised, while the tier names use lower-case "horseshoe" after the
        // prefix.
        return "Horseshoe";
    }

    @Override
    protected int getRepairedValue() {
        return 65;
    }

    @Override
    protected String getRustyName() {
        return "Rusty horseshoe";
    }

    @Override
    protected int getRustyValue() {
        return 20;
    }


}
