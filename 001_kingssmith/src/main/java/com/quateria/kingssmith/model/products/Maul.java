/*
 * Supplies the fixed tables for a maul under MARKET_ITEM.WEAPON_3: costs of 8 iron, 5 gold, 4 gems
 * and 2 dust, and values from 200 rusty to 2100 enchanted. Its names are prefixed onto "Maul".
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Maul extends Product {

	public Maul() {
		super(MARKET_ITEM.WEAPON_3);
	}

	/**
	 * Returned by Product.getResourceCost(RESOURCE.IRON).
	 */
	@Override
	protected final int getIronValue() {
		return 8;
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
		return 2;
	}

	@Override
	protected final int getRustyValue() {
		return 200;
	}

	/**
	 * Loaded once setStatus(REPAIRED) runs, giving getMidValue 43 after truncation.
	 */
	@Override
	protected final int getRepairedValue() {
		return 430;
	}

	@Override
	protected final int getGoldenValue() {
		return 830;
	}

	@Override
	protected final int getOrnateValue() {
		return 1400;
	}

	@Override
	protected final int getEnchantedValue() {
		return 2100;
	}

	@Override
	protected final String getEnchantedName() {
		return "Enchanted " + getBaseName();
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
	protected final String getBaseName() {
		return "Maul";
	}

	/**
	 * Product.getName returns this only while the status is RUSTY.
	 */
	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}
}
