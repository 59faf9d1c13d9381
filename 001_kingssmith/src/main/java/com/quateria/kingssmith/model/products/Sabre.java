/*
 * Supplies the fixed tables for a sabre under MARKET_ITEM.WEAPON_4: costs of 11 iron, 7 gold, 6
 * gems and 3 dust, and values from 275 rusty to 2920 enchanted. Its names are prefixed onto
 * "Sabre".
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class Sabre extends Product {

	public Sabre() {
		super(MARKET_ITEM.WEAPON_4);
	}

	@Override
	protected final int getIronValue() {
		return 11;
	}

	@Override
	protected final int getGoldValue() {
		return 7;
	}

	@Override
	protected final int getGemsValue() {
		return 6;
	}

	@Override
	protected final int getDustValue() {
		return 3;
	}

	/**
	 * Loaded by Product's constructor, so a new sabre reports getMinValue 275 and getMidValue 27.
	 */
	@Override
	protected final int getRustyValue() {
		return 275;
	}

	@Override
	protected final int getRepairedValue() {
		return 590;
	}

	@Override
	protected final int getGoldenValue() {
		return 1145;
	}

	@Override
	protected final int getOrnateValue() {
		return 1945;
	}

	@Override
	protected final int getEnchantedValue() {
		return 2920;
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
	 * Returned as is for the REPAIRED status.
	 */
	@Override
	protected final String getBaseName() {
		return "Sabre";
	}

	@Override
	protected final String getRustyName() {
		return "Rusty " + getBaseName();
	}
}
