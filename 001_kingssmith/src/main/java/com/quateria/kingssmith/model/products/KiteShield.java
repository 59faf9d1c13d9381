/*
 * Holds the Kite shield's constants for the Product base: materials of 4 iron, 3 gold, 1 gem and 1
 * dust, tier values from 75 rusty up to 820 enchanted, and names built by prefixing "Kite shield"
 * with the tier word.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class KiteShield extends Product {

    public KiteShield() {
        // SHIELD_1 is second in ShopCatalog's item list (index 1) and maps to position 2.
        super(MARKET_ITEM.SHIELD_1);
    }

    @Override
    protected int getRustyValue() {
        // Tier values increase at every step: 75, 170, 345, 540, 820.
        return 75;
    }

    @Override
    protected int getRepairedValue() {
        return 170;
    }

    @Override
    protected int getGoldenValue() {
        return 345;
    }

    @Override
    protected int getOrnateValue() {
        return 540;
    }

    @Override
    protected int getEnchantedValue() {
        return 820;
    }

    @Override
    protected int getIronValue() {
        return 4;
    }

    @Override
    protected int getGoldValue() {
        return 3;
    }

    @Override
    protected int getGemsValue() {
        return 1;
    }

    @Override
    protected int getDustValue() {
        return 1;
    }

    @Override
    protected String getRustyName() {
        return new StringBuilder("Rusty ").append("Kite shield").toString();
    }

    @Override
    protected String getBaseName() {
        return "Kite shield";
    }

    @Override
    protected String getGoldenName() {
        return new StringBuilder("Golden ").append("Kite shield").toString();
    }

    @Override
    protected String getOrnateName() {
        return new StringBuilder("Ornate ").append("Kite shield").toString();
    }

    @Override
    protected String getEnchantedName() {
        return new StringBuilder("Enchanted ").append("Kite shield").toString();
    }

}
