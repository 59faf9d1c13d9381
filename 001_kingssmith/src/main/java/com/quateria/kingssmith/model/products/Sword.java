/*
 * Sets the sword's constants for the Product base: 3 iron, 2 gold, 1 gem and 1 dust, tier values
 * from 50 rusty through 120, 230 and 375 up to 575 enchanted, and tier names built around the
 * lower-case base name "sword".
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Sword extends Product {

    public Sword() {
        // WEAPON_1 is the first ShopCatalog item (index 0) with position 0, so
        // ShopCatalog.getItemsUpTo(1) returns just this item.
        super(MARKET_ITEM.WEAPON_1);
    }

    @Override
    protected int getGemsValue() {
        return 1;
    }

    @Override
    protected int getGoldValue() {
        return 2;
    }

    @Override
    protected int getIronValue() {
        return 3;
    }

    @Override
    protected int getDustValue() {
        return 1;
    }

    @Override
    protected int getRustyValue() {
        return 50;
    }

    @Override
    protected int getRepairedValue() {
        return 120;
    }

    @Override
    protected int getGoldenValue() {
        return 230;
    }

    @Override
    protected int getOrnateValue() {
        return 375;
    }

    @Override
    protected int getEnchantedValue() {
        return 575;
    }

    @Override
    protected String getEnchantedName() {
        // Produces "Enchanted sword"; the base name stays lower case after every prefix.
        return new StringBuilder("Enchanted ").append("sword").toString();
    }

    @Override
    protected String getGoldenName() {
        return new StringBuilder("Golden ").append("sword").toString();
    }

    @Override
    protected String getOrnateName() {
        return new StringBuilder("Ornate ").append("sword").toString();
    }

    @Override
    protected String getBaseName() {
        return "sword";
    }

    @Override
    protected String getRustyName() {
        return new StringBuilder("Rusty ").append("sword").toString();
    }

}
