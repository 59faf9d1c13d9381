/*
 * Fixes the constants a Battle axe hands to its Product base. These are four small material
 * amounts (iron 14, gold 11, gems 8, dust 5), five values rising across the rusty, repaired,
 * golden, ornate and enchanted tiers, and a tier display name made by prefixing the base name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class BattleAxe extends Product {

    public BattleAxe() {
        // WEAPON_5 sits at index 12 of ShopCatalog's item list and maps to catalog position 22.
        super(MARKET_ITEM.WEAPON_5);
    }

    @Override
    protected int getIronValue() {
        return 14;
    }

    @Override
    protected int getGoldValue() {
        return 11;
    }

    @Override
    protected int getGemsValue() {
        return 8;
    }

    @Override
    protected int getDustValue() {
        return 5;
    }

    @Override
    protected int getRustyValue() {
        return 350;
    }

    @Override
    protected int getRepairedValue() {
        return 750;
    }

    @Override
    protected int getGoldenValue() {
        return 1500;
    }

    @Override
    protected int getOrnateValue() {
        return 2525;
    }

    @Override
    protected int getEnchantedValue() {
        return 3825;
    }

    @Override
    protected String getEnchantedName() {
        // Builds the same text as the literal "Enchanted Battle axe"; the other prefixed names
        // follow the same pattern.
        return new StringBuilder("Enchanted ").append("Battle axe").toString();
    }

    @Override
    protected String getGoldenName() {
        return new StringBuilder("Golden ").append("Battle axe").toString();
    }

    @Override
    protected String getOrnateName() {
        return new StringBuilder("Ornate ").append("Battle axe").toString();
    }

    @Override
    protected String getBaseName() {
        return "Battle axe";
    }

    @Override
    protected String getRustyName() {
        return new StringBuilder("Rusty ").append("Battle axe").toString();
    }

}
