/*
 * Supplies the fixed tables for a helmet listed under MARKET_ITEM.SHIELD_4: values from 300 rusty
 * to 3210 enchanted and costs of 12 iron, 8 gold, 6 gems and 4 dust.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Helmet extends Product {

	public Helmet() {
		super(MARKET_ITEM.SHIELD_4);
	}

	/**
	 * Product's constructor loads this value, so a new Helmet has getMinValue 300 and getMidValue
	 * 30.
	 */
	@Override
	protected final int getRustyValue() {
		return 300;
	}

	@Override
	protected final int getRepairedValue() {
		return 645;
	}

	@Override
	protected final int getGoldenValue() {
		return 1255;
	}

	@Override
	protected final int getOrnateValue() {
		return 2110;
	}

	@Override
	protected final int getEnchantedValue() {
		return 3210;
	}

	@Override
	protected final int getIronValue() {
		return 12;
	}

	@Override
	protected final int getGoldValue() {
		return 8;
	}

	@Override
	protected final int getGemsValue() {
		return 6;
	}

	@Override
	protected final int getDustValue() {
		return 4;
	}

	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}

	/**
	 * Each prefixed name below is built from this string.
	 */
	@Override
	protected final String getBaseName() {
		return "Helmet";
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
