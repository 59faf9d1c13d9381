/*
 * Supplies the fixed tables for a plate under MARKET_ITEM.FOOD: costs of 8 iron, 6 gold, 4 gems
 * and 2 dust, and values from 200 rusty to 2200 enchanted. Its names are written out as literals
 * rather than built from the base name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Plate extends Product {

	public Plate() {
		super(MARKET_ITEM.FOOD);
	}

	@Override
	protected final int getGemsValue() {
		return 4;
	}

	@Override
	protected final int getGoldValue() {
		return 6;
	}

	@Override
	protected final int getIronValue() {
		return 8;
	}

	@Override
	protected final int getDustValue() {
		return 2;
	}

	@Override
	protected final String getEnchantedName() {
		return "Enchanted plate";
	}

	@Override
	protected final int getEnchantedValue() {
		return 2200;
	}

	@Override
	protected final String getGoldenName() {
		return "Golden plate";
	}

	@Override
	protected final int getGoldenValue() {
		return 850;
	}

	@Override
	protected final String getOrnateName() {
		return "Ornate plate";
	}

	@Override
	protected final int getOrnateValue() {
		return 1500;
	}

	/**
	 * Used by Product.getName for the REPAIRED status, which has no name hook of its own.
	 */
	@Override
	protected final String getBaseName() {
		return "Plate";
	}

	@Override
	protected final int getRepairedValue() {
		return 450;
	}

	@Override
	protected final String getRustyName() {
		return "Rusty plate";
	}

	@Override
	protected final int getRustyValue() {
		return 200;
	}
}
