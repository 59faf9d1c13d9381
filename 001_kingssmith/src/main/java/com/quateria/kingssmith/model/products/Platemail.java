/*
 * Provides Full platemail's constants to the Product base: 14 iron, 10 gold, 7 gems and 4 dust,
 * and tier values rising from 325 rusty to 3510 enchanted. The names are formed by prefixing "Full
 * platemail", which is the display name whatever the class is called.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Platemail extends Product {

    public Platemail() {
        // ARMOUR_4 is index 11 of ShopCatalog's list, the last of its first twelve entries, and
        // maps to position 19.
        super(MARKET_ITEM.ARMOUR_4);
    }

    @Override
    protected int getRustyValue() {
        return 325;
    }

    @Override
    protected int getRepairedValue() {
        return 710;
    }

    @Override
    protected int getGoldenValue() {
        return 1400;
    }

    @Override
    protected int getOrnateValue() {
        return 2340;
    }

    @Override
    protected int getEnchantedValue() {
        return 3510;
    }

    @Override
    protected int getIronValue() {
        return 14;
    }

    @Override
    protected int getGoldValue() {
        return 10;
    }

    @Override
    protected int getGemsValue() {
        return 7;
    }

    @Override
    protected int getDustValue() {
        return 4;
    }

    @Override
    protected String getRustyName() {
        return new StringBuilder("Rusty ").append("Full platemail").toString();
    }

    @Override
    protected String getBaseName() {
        return "Full platemail";
    }

    @Override
    protected String getGoldenName() {
        return new StringBuilder("Golden ").append("Full platemail").toString();
    }

    @Override
    protected String getOrnateName() {
        return new StringBuilder("Ornate ").append("Full platemail").toString();
    }

    @Override
    protected String getEnchantedName() {
        // Yields "Enchanted Full platemail", the prefix joined to the whole base name.
        return new StringBuilder("Enchanted ").append("Full platemail").toString();
    }

}
