/*
 * Supplies the fixed tables for chain mail listed under MARKET_ITEM.ARMOUR_1: values from 100
 * rusty to 1100 enchanted and costs of 6 iron, 4 gold, 2 gems and 1 dust. Product picks entries
 * from these by status and by resource.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class ChainMail extends Product {

	public ChainMail() {
		super(MARKET_ITEM.ARMOUR_1);
	}

	@Override
	protected final int getRustyValue() {
		return 100;
	}

	@Override
	protected final int getRepairedValue() {
		return 235;
	}

	@Override
	protected final int getGoldenValue() {
		return 465;
	}

	@Override
	protected final int getOrnateValue() {
		return 750;
	}

	@Override
	protected final int getEnchantedValue() {
		return 1100;
	}

	@Override
	protected final int getIronValue() {
		return 6;
	}

	@Override
	protected final int getGoldValue() {
		return 4;
	}

	@Override
	protected final int getGemsValue() {
		return 2;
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
	 * The base is lower-case, so a rusty item is named "Rusty chain mail" and a repaired one just
	 * "chain mail".
	 */
	@Override
	protected final String getBaseName() {
		return "chain mail";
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
