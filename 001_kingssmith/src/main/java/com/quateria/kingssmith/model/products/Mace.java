/*
 * Supplies the fixed tables for a mace under MARKET_ITEM.WEAPON_2: costs of 6 iron, 4 gold, 2 gems
 * and 1 dust, and values from 125 rusty to 1310 enchanted. Its names are prefixed onto the base
 * name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Mace extends Product {

	public Mace() {
		super(MARKET_ITEM.WEAPON_2);
	}

	@Override
	protected final int getGemsValue() {
		return 2;
	}

	@Override
	protected final int getGoldValue() {
		return 4;
	}

	@Override
	protected final int getIronValue() {
		return 6;
	}

	@Override
	protected final int getDustValue() {
		return 1;
	}

	/**
	 * getMidValue divides with truncation, so a rusty mace at 125 yields 12, not 12.5.
	 */
	@Override
	protected final int getRustyValue() {
		return 125;
	}

	@Override
	protected final int getRepairedValue() {
		return 280;
	}

	@Override
	protected final int getGoldenValue() {
		return 545;
	}

	@Override
	protected final int getOrnateValue() {
		return 890;
	}

	@Override
	protected final int getEnchantedValue() {
		return 1310;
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

	/**
	 * Shown unprefixed for REPAIRED and prefixed for the other four statuses.
	 */
	@Override
	protected final String getBaseName() {
		return "Mace";
	}

	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}
}
