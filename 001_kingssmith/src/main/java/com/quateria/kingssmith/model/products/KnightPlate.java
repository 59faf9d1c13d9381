/*
 * Supplies the fixed tables for a knight plate under MARKET_ITEM.ARMOUR_5: values from 400 rusty
 * to 4500 enchanted and costs of 18 iron, 14 gold, 11 gems and 6 dust. Its names are built by
 * prefixing the base name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class KnightPlate extends Product {

	public KnightPlate() {
		super(MARKET_ITEM.ARMOUR_5);
	}

	@Override
	protected final int getRustyValue() {
		return 400;
	}

	@Override
	protected final int getRepairedValue() {
		return 880;
	}

	@Override
	protected final int getGoldenValue() {
		return 1760;
	}

	@Override
	protected final int getOrnateValue() {
		return 2990;
	}

	/**
	 * An enchanted knight plate has getMidValue 4500 / 10 = 450.
	 */
	@Override
	protected final int getEnchantedValue() {
		return 4500;
	}

	@Override
	protected final int getIronValue() {
		return 18;
	}

	@Override
	protected final int getGoldValue() {
		return 14;
	}

	@Override
	protected final int getGemsValue() {
		return 11;
	}

	@Override
	protected final int getDustValue() {
		return 6;
	}

	/**
	 * REPAIRED has no name hook of its own and shows the base name itself.
	 */
	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}

	@Override
	protected final String getBaseName() {
		return "Knight plate";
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
