/*
 * Supplies the tables for the king's helmet under MARKET_ITEM.KINGS_HELMET, with values from 3000
 * rusty to 7000 enchanted and resource costs such as 1300 iron, far above the ordinary products.
 * Unlike those, it writes every name as a full literal and reports itself as not repairable.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class KingsHelmet extends Product {

	public KingsHelmet() {
		super(MARKET_ITEM.KINGS_HELMET);
	}

	/**
	 * Replaces Product's default of true, the one change in behaviour beyond the tables.
	 */
	@Override
	public final boolean isRepairable() {
		return false;
	}

	@Override
	protected final int getGemsValue() {
		return 500;
	}

	@Override
	protected final int getGoldValue() {
		return 700;
	}

	@Override
	protected final int getIronValue() {
		return 1300;
	}

	@Override
	protected final int getDustValue() {
		return 300;
	}

	@Override
	protected final int getRustyValue() {
		return 3000;
	}

	@Override
	protected final int getRepairedValue() {
		return 4000;
	}

	@Override
	protected final int getGoldenValue() {
		return 5000;
	}

	@Override
	protected final int getOrnateValue() {
		return 6000;
	}

	@Override
	protected final int getEnchantedValue() {
		return 7000;
	}

	@Override
	protected final String getEnchantedName() {
		return "Enchanted King's helmet";
	}

	@Override
	protected final String getGoldenName() {
		return "Golden King's helmet";
	}

	@Override
	protected final String getOrnateName() {
		return "Ornate King's helmet";
	}

	@Override
	protected final String getBaseName() {
		return "King's helmet";
	}

	@Override
	protected final String getRustyName() {
		return "Rusty King's helmet";
	}
}
