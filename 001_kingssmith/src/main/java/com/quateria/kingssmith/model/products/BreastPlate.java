/*
 * Supplies the fixed tables for a breast plate listed under MARKET_ITEM.ARMOUR_3. Its status
 * values rise from 250 rusty to 2665 enchanted, and its resource costs are 10 iron, 7 gold, 5 gems
 * and 3 dust. Its names are formed by prefixing the base name. Product reads these through
 * setStatus, getResourceCost and getName.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class BreastPlate extends Product {

	public BreastPlate() {
		super(MARKET_ITEM.ARMOUR_3);
	}

	@Override
	protected final int getRustyValue() {
		return 250;
	}

	@Override
	protected final int getRepairedValue() {
		return 540;
	}

	@Override
	protected final int getGoldenValue() {
		return 1050;
	}

	@Override
	protected final int getOrnateValue() {
		return 1765;
	}

	@Override
	protected final int getEnchantedValue() {
		return 2665;
	}

	@Override
	protected final int getIronValue() {
		return 10;
	}

	@Override
	protected final int getGoldValue() {
		return 7;
	}

	@Override
	protected final int getGemsValue() {
		return 5;
	}

	@Override
	protected final int getDustValue() {
		return 3;
	}

	/**
	 * Yields "Rusty Breast plate"; the REPAIRED status uses getBaseName directly, since Product
	 * has no name hook for it.
	 */
	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}

	@Override
	protected final String getBaseName() {
		return "Breast plate";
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
