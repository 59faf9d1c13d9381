/*
 * Supplies the Blade shield's fixed numbers to the Product base: tier values climbing from 375
 * rusty to 4100 enchanted, material amounts of 15 iron, 12 gold, 9 gems and 5 dust, and tier names
 * formed by putting Rusty, Golden, Ornate or Enchanted before "Blade shield".
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class BladeShield extends Product {

    public BladeShield() {
        // SHIELD_5 is the fourteenth entry (index 13) in ShopCatalog's item list and maps to
        // position 23.
        super(MARKET_ITEM.SHIELD_5);
    }

    @Override
    protected int getRustyValue() {
        return 375;
    }

    @Override
    protected int getRepairedValue() {
        return 805;
    }

    @Override
    protected int getGoldenValue() {
        // The golden value is exactly twice the repaired one: 2 × 805 = 1610.
        return 1610;
    }

    @Override
    protected int getOrnateValue() {
        return 2725;
    }

    @Override
    protected int getEnchantedValue() {
        return 4100;
    }

    @Override
    protected int getIronValue() {
        return 15;
    }

    @Override
    protected int getGoldValue() {
        return 12;
    }

    @Override
    protected int getGemsValue() {
        return 9;
    }

    @Override
    protected int getDustValue() {
        return 5;
    }

    @Override
    protected String getRustyName() {
        return new StringBuilder("Rusty ").append("Blade shield").toString();
    }

    @Override
    protected String getBaseName() {
        return "Blade shield";
    }

    @Override
    protected String getGoldenName() {
        return new StringBuilder("Golden ").append("Blade shield").toString();
    }

    @Override
    protected String getOrnateName() {
        return new StringBuilder("Ornate ").append("Blade shield").toString();
    }

    @Override
    protected String getEnchantedName() {
        return new StringBuilder("Enchanted ").append("Blade shield").toString();
    }

}
