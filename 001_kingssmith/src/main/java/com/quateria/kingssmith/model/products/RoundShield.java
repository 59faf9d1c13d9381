/*
 * Supplies the fixed tables for a round shield under MARKET_ITEM.SHIELD_3: values from 225 rusty
 * to 2375 enchanted and costs of 9 iron, 6 gold, 5 gems and 2 dust. Its names are prefixed onto
 * the base name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class RoundShield extends Product {

	public RoundShield() {
		super(MARKET_ITEM.SHIELD_3);
	}

	/**
	 * A new shield starts at this value, so getMidValue gives 225 / 10, truncated to 22.
	 */
	@Override
	protected final int getRustyValue() {
		return 225;
	}

	@Override
	protected final int getRepairedValue() {
		return 485;
	}

	@Override
	protected final int getGoldenValue() {
		return 940;
	}

	@Override
	protected final int getOrnateValue() {
		return 1600;
	}

	@Override
	protected final int getEnchantedValue() {
		return 2375;
	}

	@Override
	protected final int getIronValue() {
		return 9;
	}

	@Override
	protected final int getGoldValue() {
		return 6;
	}

	@Override
	protected final int getGemsValue() {
		return 5;
	}

	@Override
	protected final int getDustValue() {
		return 2;
	}

	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}

	/**
	 * This is also the full name while the status is REPAIRED.
	 */
	@Override
	protected final String getBaseName() {
		return "Round shield";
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
