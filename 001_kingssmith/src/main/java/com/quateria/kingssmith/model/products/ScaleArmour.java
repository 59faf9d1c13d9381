/*
 * Supplies the fixed tables for scale armour under MARKET_ITEM.ARMOUR_2: values from 175 rusty to
 * 1830 enchanted and costs of 7 iron, 5 gold, 4 gems and 1 dust. Its names are prefixed onto the
 * base name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class ScaleArmour extends Product {

	public ScaleArmour() {
		super(MARKET_ITEM.ARMOUR_2);
	}

	@Override
	protected final int getRustyValue() {
		return 175;
	}

	@Override
	protected final int getRepairedValue() {
		return 375;
	}

	@Override
	protected final int getGoldenValue() {
		return 740;
	}

	@Override
	protected final int getOrnateValue() {
		return 1250;
	}

	/**
	 * getMidValue for this status is 1830 / 10 = 183.
	 */
	@Override
	protected final int getEnchantedValue() {
		return 1830;
	}

	@Override
	protected final int getIronValue() {
		return 7;
	}

	@Override
	protected final int getGoldValue() {
		return 5;
	}

	@Override
	protected final int getGemsValue() {
		return 4;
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
	 * The base is lower-case, so names read "Golden scale armour" and, when REPAIRED, just "scale
	 * armour".
	 */
	@Override
	protected final String getBaseName() {
		return "scale armour";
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
