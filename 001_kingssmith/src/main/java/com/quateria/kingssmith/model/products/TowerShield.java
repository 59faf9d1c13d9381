/*
 * Supplies the fixed tables for a tower shield under MARKET_ITEM.SHIELD_2: values from 150 rusty
 * to 1575 enchanted and costs of 6 iron, 5 gold, 3 gems and 1 dust. Names prefix "Rusty",
 * "Golden", "Ornate" or "Enchanted" onto the base name, which alone serves for REPAIRED.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class TowerShield extends Product {

	public TowerShield() {
        super(MARKET_ITEM.SHIELD_2);
    }

	 @Override
	protected final int getRustyValue() {
    	return 150;
    }

    @Override
	protected final int getRepairedValue() {
    	return 325;
    }

    @Override
	protected final int getGoldenValue() {
    	return 650;
    }

    /**
     * An ornate tower shield has getMidValue 1075 / 10 = 107 after truncation.
     */
    @Override
	protected final int getOrnateValue() {
    	return 1075;
    }

    @Override
	protected final int getEnchantedValue() {
    	return 1575;
    }

    @Override
    protected final int getIronValue() {
    	return 6;
    }

    @Override
    protected final int getGoldValue() {
    	return 5;
    }

    @Override
    protected final int getGemsValue() {
    	return 3;
    }

    @Override
    protected final int getDustValue() {
    	return 1;
    }

    @Override
	protected final String getRustyName() {
    	return "Rusty " + getBaseName();
    }

	/**
	 * Every name below is built from this string.
	 */
	@Override
	protected final String getBaseName() {
		return "Tower shield";
	}

	@Override
	protected final String getGoldenName() {
		return "Golden " + getBaseName();
	}

	@Override
	protected final String getOrnateName() {
		return "Ornate " + getBaseName();
	}

	@Override
	protected final String getEnchantedName() {
		return "Enchanted " + getBaseName();
	}
}
