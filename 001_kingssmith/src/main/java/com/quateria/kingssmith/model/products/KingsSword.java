/*
 * Supplies the tables for the king's sword under MARKET_ITEM.KINGS_SWORD: values from 2000 rusty
 * to 6000 enchanted and costs of 650 iron, 350 gold, 250 gems and 150 dust. Its names are full
 * literals rather than prefixes of the base name.
 */
package com.quateria.kingssmith.model.products;

import com.quateria.kingssmith.model.market.MARKET_ITEM;

public final class KingsSword extends Product {

	public KingsSword() {
		super(MARKET_ITEM.KINGS_SWORD);
	}

	/**
	 * Reports not repairable, replacing Product's default of true.
	 */
	@Override
	public final boolean isRepairable() {
		return false;
	}

	@Override
	protected final int getGemsValue() {
		return 250;
	}

	@Override
	protected final int getGoldValue() {
		return 350;
	}

	@Override
	protected final int getIronValue() {
		return 650;
	}

	@Override
	protected final int getDustValue() {
		return 150;
	}

	/**
	 * At 2000, a new sword has getMidValue 200.
	 */
	@Override
	protected final int getRustyValue() {
		return 2000;
	}

	@Override
	protected final int getRepairedValue() {
		return 3000;
	}

	@Override
	protected final int getGoldenValue() {
		return 4000;
	}

	@Override
	protected final int getOrnateValue() {
		return 5000;
	}

	@Override
	protected final int getEnchantedValue() {
		return 6000;
	}

	@Override
	protected final String getEnchantedName() {
		return "Enchanted King's sword";
	}

	@Override
	protected final String getGoldenName() {
		return "Golden King's sword";
	}

	@Override
	protected final String getOrnateName() {
		return "Ornate King's sword";
	}

	@Override
	protected final String getBaseName() {
		return "King's Sword";
	}

	@Override
	protected final String getRustyName() {
		return "Rusty King's sword";
	}
}
